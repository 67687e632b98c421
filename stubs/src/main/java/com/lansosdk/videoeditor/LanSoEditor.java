/*
 * Plain stand-in for the video engine SDK: starts the engine. The licence stays in force: initSDK
 * (and HLanSoEditor.initSDK, through the same initSo) looks for the key file it is given in the
 * app's assets; without it the missing key is reported through the engine's error log (LSOLog.e,
 * which also reaches the log-out listener), initSo returns KEY_MISSING and the engine keeps that
 * state: while it is not KEY_OK every engine job is refused (see StandIn.refused). Nothing here
 * makes or skips a key.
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
    /** What the last initSo found; KEY_MISSING until a key file is found in the assets. */
    private static int keyState = KEY_MISSING;
    private static String keyFileName;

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
        LanSoEditor.keyFileName = keyFileName;
        LanSoEditor.keyState = keyState;
        return keyState;
    }

    /** KEY_OK only when initSo found its key file in the assets; KEY_MISSING otherwise (also before any initSDK). */
    public static int getKeyState() {
        return keyState;
    }

    /** The key file initSo looked for, or null before any initSDK. */
    public static String getKeyFileName() {
        return keyFileName;
    }

    public static void setSDKLogOutListener(OnLanSongLogOutListener listener) {
        LSOLog.setLogOutListener(listener);
    }

    public static void setDebugInfoEnable(boolean enable) {
        LSOLog.setDebugEnable(enable);
    }
}
