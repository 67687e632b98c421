/*
 * Plain stand-in for the video engine SDK: starts the engine. The licence stays in force: initSDK
 * looks for the key file it is given in the app's assets; without it the missing key is reported
 * through the engine's error log (LSOLog.e, which also reaches the log-out listener) and initSo
 * returns KEY_MISSING. Nothing here makes or skips a key.
 */
package com.lansosdk.videoeditor;

import android.content.Context;

import com.lansosdk.box.LSOLog;
import com.lansosdk.box.LanSoEditorBox;
import com.lansosdk.box.OnLanSongLogOutListener;
import com.lansosdk.self.BridaTixRequest;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public class LanSoEditor {
    public static final int KEY_OK = 0, KEY_MISSING = -1;
    public static Context context;
    public static BridaTixRequest bridaTixRequest;
    protected static final AtomicBoolean isLoadBridaTixSDK = new AtomicBoolean(false);

    public static void initSDK(Context ctx, String keyFileName, BridaTixRequest request) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        bridaTixRequest = request;
        if (LanSoEditorBox.getTempFileDir() == null)
            LanSoEditorBox.setTempFileDir(new File(context.getCacheDir(), "lansongBox").getPath());
        initSo(ctx, keyFileName);
    }

    /** Reads the key file from the app's assets; returns KEY_OK when it is there, else KEY_MISSING (reported as an error). */
    protected static int initSo(Context ctx, String keyFileName) {
        int keyState;
        try (InputStream in = ctx.getAssets().open(keyFileName)) {
            keyState = in.read() >= 0 ? KEY_OK : KEY_MISSING;
        } catch (Exception e) {
            keyState = KEY_MISSING;
        }
        if (keyState != KEY_OK) LSOLog.e("licence key file not found in assets: " + keyFileName);
        return keyState;
    }

    public static void setSDKLogOutListener(OnLanSongLogOutListener listener) {
        LSOLog.setLogOutListener(listener);
    }

    public static void setDebugInfoEnable(boolean enable) {
        LSOLog.setDebugEnable(enable);
    }
}
