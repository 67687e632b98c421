/*
 * Debounces taps and long presses with process-wide static timestamps, so every caller shares one
 * throttle window for each kind of press.
 */
package com.lansosdk.edit.utils;

public class EditClickCheck {
    private static long lastClickTime;
    private static long lastLongClickTime;

    //点击
    public static boolean checkClickEnable() {
        long curClickTime = System.currentTimeMillis();
        if (lastClickTime > curClickTime) {//系统时间被修改回去，所以直接设置上次为0
            lastClickTime = 0;
        }
        //相隔500ms可以点击一次
        if ((curClickTime - lastClickTime) >500) {
            lastClickTime = curClickTime;
            return true;
        }else if((curClickTime - lastClickTime) <100){//100ms以下可以点击一次
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }
    //长按
    public static boolean checkClickLongEnable() {
        long curClickTime = System.currentTimeMillis();
        if (lastLongClickTime > curClickTime) {//系统时间被修改回去，所以直接设置上次为0
            lastLongClickTime = 0;
        }
        // Same pattern as taps, but the upper bound is 2000ms, so gaps from 100 to 2000ms are
        // rejected.
        if ((curClickTime - lastLongClickTime) > 2000) {//2s之内保持不能点击
            lastLongClickTime = curClickTime;
            return true;
        }else if((curClickTime - lastLongClickTime) <100){//100ms以下可以点击一次
            lastLongClickTime = curClickTime;
            return true;
        }
        return false;
    }
}
