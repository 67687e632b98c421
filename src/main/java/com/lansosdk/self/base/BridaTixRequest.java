/*
 * Host-app services that the SDK layer depends on: key file and cache directory, logging and debug
 * flag, usage statistics, dialogs, navigation to cut and result screens, VIP status and watermark
 * bitmaps.
 */
package com.lansosdk.self.base;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.pritedex.base.jk.OnListener;
import com.pritedex.base.jk.OnSimpleListener;
import com.lansosdk.box.LSOLayerPosition;
import com.lansosdk.edit.type.EditVideoType;
import com.lansosdk.self.tools.type.BridaTixVideoCutType;

import java.util.List;

public interface BridaTixRequest {
    /**
     * An empty result makes HLanSoEditor.initSDK choose a key file by package name.
     */
    String getAssetsKeyFileName();
    void staticEdit(String name);

    void staticsVideoMirroring(String name);

    void statics(String videoCut);

    /**
     * Sink for every HLanSoEditor.showLog call.
     */
    void showLog(String logMessage);

    /**
     * Read in initSDK to choose between relaying native logs and turning off debug info.
     * LSUtils.copyAssets also reads it.
     */
    boolean isDebug();

    /**
     * Read once during initSDK. The directory is cleared there and then set as the SDK temp
     * directory.
     */
    String getBridaTixCacheDir();

    void goToCut(FragmentActivity activity, String videoPath, BridaTixVideoCutType type, long limitTime, float v, OnListener<String> novipDialog, OnListener<String> cutDialog);


    void showEnsureDialog(FragmentActivity activity, String tip, OnSimpleListener listener);

    void showWheelDialog(FragmentActivity activity, String name, List<String> items, int selectIndex, OnListener<Integer> onListener);

    void doExport(FragmentActivity activity, EditVideoType type, OnListener<Boolean> listener);

    boolean isVip();

    void setPushAgent(FragmentActivity activity);

    void jumpToImageResult(FragmentActivity activity, String videoPath, BridaTixVideoCutType type);

    void jumpToVideoResult(FragmentActivity activity, String videoPath, String thumbPath, BridaTixVideoCutType type);

    void showWaitDialog(FragmentActivity activity);

    void hideWaitDialog(FragmentActivity activity);

    Bitmap getWaterBitmap(int defaultId);

    void getWaterBitmap(int defaultId,OnListener<Bitmap> listener);
    LSOLayerPosition logoLocation();

    int getDefaultIdLS();

    String getBridaTixCustomTempDir();

    /**
     * Called by HLanSoEditor.clearCache, and only when the directory exists.
     */
    void destroyCacheDir(Context context, String tempDir);
}
