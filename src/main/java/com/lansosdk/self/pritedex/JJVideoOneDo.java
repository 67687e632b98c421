/*
 * Runs one single-pass video edit on a VideoOneDo2 engine, configured from a JJVideoOneDoInfo.
 * doStart may first extract a video track, then doStartReal builds the engine, routes its
 * progress, completion and error callbacks to the OnLSEditListener through Utils, and applies
 * audio, cut, filter, crop, scale and bitrate settings. doRunInBackgroundThread adds cover and
 * watermark layers and calls start. When the caller is on the UI thread, the blocking steps go to
 * a TaskDelayBManager instead. The videoOneDo field and isCancel flag are shared, and both
 * completion and error end in doCancel, which releases the engine.
 */
package com.lansosdk.self.pritedex;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.pritedex.base.util.FileUtil;
import com.pritedex.base.util.TaskDelayBManager;
import com.pritedex.base.util.UIHelper;
import com.pritedex.glide.GlideUtil;
import com.lansosdk.self.base.HLanSoEditor;
import com.lansosdk.self.pritedex.bean.JJVideoOneDoInfo;
import com.lansosdk.self.pritedex.bean.VideoCutInfo;
import com.lansosdk.self.pritedex.jk.JJActionObject;
import com.lansosdk.self.pritedex.jk.OnLSEditListener;
import com.lansosdk.videoeditor.VideoEditor;
import com.lansosdk.videoeditor.archApi.VideoOneDo2;

public class JJVideoOneDo implements JJActionObject {
    private Context context;
    private VideoOneDo2 videoOneDo;
    /**
     * Set by doCancel; the completion listener checks it and deletes the produced file instead of
     * reporting it.
     */
    private boolean isCancel;

    public JJVideoOneDo(Context context) {
        this.context = context;
    }

    @Override
    public void doCancel() {
        // Set before the release, so a completion callback that arrives after this call discards
        // its output.
        VideoOneDo2 engine;
        synchronized (this) {
            this.isCancel = true;
            engine = videoOneDo;
            videoOneDo = null;
        }
        if (engine != null) {
            if (engine.isRunning()) {
                engine.cancel();
            }
            // The engine is released whether or not it was running; the field is already null, so
            // a later doStartReal builds a fresh one.
            engine.release();
        }
    }

    /**
     * allStep and nowStep place this job in a multi-step chain for progress scaling. When a reset
     * is requested, executeGetVideoTrack runs before the edit; from the UI thread that call is
     * deferred to a TaskDelayBManager.
     */
    public void doStart(JJVideoOneDoInfo info, int allStep, int nowStep, OnLSEditListener onLSEditListener) {
        isCancel = false;
        if (info.isShouldResetVideoFirst()) {
            if (UIHelper.isRunInUIThread()) {
                new TaskDelayBManager() {
                    @Override
                    public void onListen(Long value) {
                        info.setVideoTrackPath(new VideoEditor().executeGetVideoTrack(info.getVideoPath()));
                        doStartReal(info, allStep, nowStep, onLSEditListener);
                    }
                }.start();
            } else {
                info.setVideoTrackPath(new VideoEditor().executeGetVideoTrack(info.getVideoPath()));
                doStartReal(info, allStep, nowStep, onLSEditListener);
            }
        } else {
            doStartReal(info, allStep, nowStep, onLSEditListener);
        }
    }

    private void doStartReal(JJVideoOneDoInfo info, int allStep, int nowStep, OnLSEditListener onLSEditListener) {
        try {
            if (videoOneDo != null) {
                if (videoOneDo.isRunning()) {
                    // A request made while an engine is still running is dropped with no callback
                    // at all.
                    return;
                }
            }
            // Only the first step of a chain reports onStart, so a chain fires it once.
            if (nowStep == 1) {
                Utils.onUIThreadStart(onLSEditListener);
            }
            // Falls back to the original file when the extracted track is missing or empty.
            if (info.isShouldResetVideoFirst() && FileUtil.isFileExistAndHasInfo(info.getVideoTrackPath())) {
                videoOneDo = new VideoOneDo2(context, info.getVideoTrackPath());
            } else {
                videoOneDo = new VideoOneDo2(context, info.getVideoPath());
            }
            videoOneDo.setOnVideoOneDoProgressListener((videoOneDo, percent) ->
                    Utils.onUIThreadProgress(onLSEditListener, Utils.getRealProgress(percent, allStep, nowStep)));
            videoOneDo.setOnVideoOneDoCompletedListener(dstPath -> {
                if (isCancel) {
                    FileUtil.deleteFile(dstPath);
                    return;
                }
                Utils.onUIThreadFinished(onLSEditListener, dstPath);
                doCancel();
            });
            videoOneDo.setOnVideoOneDoErrorListener(errorCode -> {
                Utils.onUIThreadFail(onLSEditListener);
                doCancel();
            });
            // Music is added only with a non-empty path and volume above 0, and the input keeps
            // its own audio at videoVolume. Otherwise, on a reset-first run, the input may be the
            // extracted track, so the original file's audio is added as a looping layer at
            // videoVolume and the input itself is muted.
            if (!TextUtils.isEmpty(info.getMusicPath()) && info.getMusicVolume() > 0) {
                videoOneDo.addAudioLayer(info.getMusicPath(), info.isMusicLoop(), info.getMusicVolume());
                videoOneDo.setVideoVolume(info.getVideoVolume());
            } else{
                if (info.isShouldResetVideoFirst()) {
                    videoOneDo.addAudioLayer(info.getVideoPath(), true, info.getVideoVolume());
                    videoOneDo.setVideoVolume(0);
                } else {
                    videoOneDo.setVideoVolume(info.getVideoVolume());
                }
            }
            // Defaults of 0 and 0 fail the end > start test, so no time cut is applied.
            if (info.getVideoCutStartUs() >= 0 && info.getVideoCutEndUs() > info.getVideoCutStartUs()) {
                videoOneDo.setCutDuration(info.getVideoCutStartUs(), info.getVideoCutEndUs());
            }
            if (info.getBridaTixFilter() != null) {
                videoOneDo.addFilter(info.getBridaTixFilter());
            }
            if (info.getVideoCutInfo() != null) {
                VideoCutInfo videoCutInfo = info.getVideoCutInfo();
                videoOneDo.setCropRect(videoCutInfo.getStartX(), videoCutInfo.getStartY(), videoCutInfo.getCropW(), videoCutInfo.getCropH());
            }
            // Both dimensions must be non-zero; a bitrate of 0 below leaves the engine's own
            // setting.
            if (info.getScaleWidth() != 0 && info.getScaleHeight() != 0) {
                videoOneDo.setScaleSize(info.getScaleWidth(), info.getScaleHeight());
            }
            if (info.getBitrate() != 0) {
                videoOneDo.setEncoderBitRate(info.getBitrate());
            }
            if (UIHelper.isRunInUIThread()) {
                new TaskDelayBManager() {
                    @Override
                    public void onListen(Long value) {
                        doRunInBackgroundThread(info);
                    }
                }.start();
            } else {
                doRunInBackgroundThread(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.onUIThreadFail(onLSEditListener);
        }
    }

    /**
     * Loads the cover bitmap through Glide and builds the watermark from the engine's pad width,
     * skipping it when null. start() comes last, so every layer is in place before the run begins.
     */
    private void doRunInBackgroundThread(JJVideoOneDoInfo info) {
        VideoOneDo2 engine;
        int padWidth = 0;
        synchronized (this) {
            engine = videoOneDo;
            if (engine == null) {
                return;
            }
            if (info.isAddWater()) {
                padWidth = engine.getPadWidth();
            }
        }
        Bitmap cover = null;
        if (FileUtil.isFileExistAndHasInfo(info.getThumbPath())) {
            cover = GlideUtil.instance().getImageBitmap(context, info.getThumbPath());
        }
        Bitmap water = null;
        if (info.isAddWater()) {
            water = HLanSoEditor.instance().getBridaTixRequest().getWaterBitmap(padWidth);
        }
        synchronized (this) {
            if (videoOneDo != engine) {
                return;
            }
            if (cover != null) {
                engine.setCoverLayer(cover, 0, 1000000);
            }
            if (water != null) {
                engine.addBitmapLayer(water, HLanSoEditor.instance().getBridaTixRequest().logoLocation());
            }
            engine.start();
        }
    }
}
