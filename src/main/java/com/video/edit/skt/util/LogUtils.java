/*
 * Error-level logging under a tag; messages are written only in debug builds.
 */
package com.video.edit.skt.util;

import android.util.Log;

import com.video.edit.skt.config.Config;

public class LogUtils {
    public static void LogE(String tag, String msg) {
        if (Config.INSTANCE.isDebug()) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
