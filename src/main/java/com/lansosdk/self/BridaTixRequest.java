/*
 * Callbacks that the host app implements for the video editor screens: navigation, adding files,
 * choosing templates and thumbnails, exit handling and keeping a config map. Results come back
 * through OnListener callbacks or LiveData instead of return values.
 */
package com.lansosdk.self;

import android.app.Dialog;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.pritedex.base.jk.OnListener;

import java.util.ArrayList;
import java.util.HashMap;

public interface BridaTixRequest {
    void goHome();//返回首页

    void goNextEdit(FragmentActivity activity, String videoPath, String thumbPath, String size, Object config);

    Dialog onAddClick(FragmentActivity activity, boolean toVideo, OnListener<String> fileListener, OnListener<Object> configListener);//添加文件

    void onModelClick(FragmentActivity activity, Object config, OnListener<Object> listener);

    /**
     * The answer comes as LiveData, so callers observe it instead of getting a boolean at once.
     */
    LiveData<Boolean> isExportEnable(String fileName, int size, FragmentActivity activity);//是否允许导出

    void onVideoEditExit(FragmentActivity activity, OnBridaTixSimpleListener onListener);//退出编辑

    void initVideoConfig(FragmentActivity activity, OnListener<String> onWaterSelectedListener, OnListener<Object> onLastSelectedListener);

    /**
     * Returns the map that saveVideoConfig stores.
     */
    HashMap<String, Object> getVideoConfig();

    void onChooseThumb(FragmentActivity activity, ArrayList<String> data, OnListener<Bitmap> listener);

    void saveVideoConfig(HashMap<String, Object> configParams);
}
