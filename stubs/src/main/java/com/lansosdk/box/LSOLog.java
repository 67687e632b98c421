/* Plain stand-in for the video engine SDK: the engine's log, sent to logcat and to the app's log listener. */
package com.lansosdk.box;

import android.util.Log;

public class LSOLog {
    private static final String TAG = "LanSongSDK";
    private static boolean debug = true;
    private static OnLanSongLogOutListener listener;

    public static void init() {
        debug = true;
    }

    public static void setDebugEnable(boolean enable) {
        debug = enable;
    }

    public static void setLogOutListener(OnLanSongLogOutListener l) {
        listener = l;
    }

    public static void i(String msg) {
        if (debug) out(Log.INFO, msg);
    }

    public static void e(String msg) {
        out(Log.ERROR, msg);
    }

    private static void out(int level, String msg) {
        Log.println(level, TAG, String.valueOf(msg));
        if (listener != null) listener.onLogOut(level, msg);
    }
}
