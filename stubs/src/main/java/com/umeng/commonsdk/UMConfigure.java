/*
 * Plain stand-in for the Umeng common SDK: sets up the Umeng SDKs. Nothing is sent anywhere; it
 * only records whether init was given an app key.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean init;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setEncryptEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        init = appKey != null && !appKey.isEmpty();
    }

    public static boolean getInitStatus() { return init; }
}
