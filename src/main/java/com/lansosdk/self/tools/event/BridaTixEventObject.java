/*
 * Nested empty classes whose type alone signals a VIP state change or the closing of an
 * edit-finished screen; they hold no fields.
 */
package com.lansosdk.self.tools.event;

import com.pritedex.base.util.EventBusObject;

public class BridaTixEventObject extends EventBusObject {

    /**
     * 当前用户vip状态改变
     */
    public static class OnVipStateChange{}

    /**
     * 自定义一键视频编辑完成界面关闭
     */
    public static class OnCustomVideoEditSuccessClose{}

    /**
     * 自定义一键图片编辑完成界面关闭
     */
    public static class OnCustomImageEditSuccessClose{}

}
