/*
 * WeChat sharing helpers of the card screens: the app's IWXAPI (registered with the app id) and a
 * unique transaction id for a share request.
 */
package com.video.edit.skt.card.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareUtils {
    /** The same placeholder the card screen uses for the WeChat app id. */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    public static IWXAPI getIWXAPI(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        return api;
    }

    public static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
