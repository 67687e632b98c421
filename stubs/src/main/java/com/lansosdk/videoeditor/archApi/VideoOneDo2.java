/*
 * Plain stand-in for the video engine SDK: one-pass processing of a video (cut, crop, scale,
 * filter, music, cover, logo). It keeps the settings; the output is the input video copied, with
 * progress, completion or an error on the main thread; while the engine is unlicensed start reports
 * ERROR_NO_LICENCE and returns false (see StandIn).
 */
package com.lansosdk.videoeditor.archApi;

import android.content.Context;
import android.graphics.Bitmap;

import com.lansosdk.LanSongFilter.LanSongFilter;
import com.lansosdk.box.AudioLayer;
import com.lansosdk.box.BitmapLayer;
import com.lansosdk.box.LSOLayerPosition;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.OnLanSongSDKCompletedListener;
import com.lansosdk.box.OnLanSongSDKErrorListener;
import com.lansosdk.box.OnLanSongSDKProgressListener;
import com.lansosdk.box.StandIn;
import com.lansosdk.videoeditor.MediaInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoOneDo2 {
    private final String path;
    private final MediaInfo info;
    private final List<LanSongFilter> filters = new ArrayList<>();
    private final List<AudioLayer> audioLayers = new ArrayList<>();
    private final List<BitmapLayer> bitmapLayers = new ArrayList<>();
    private long cutStartUs, cutEndUs, coverStartUs, coverEndUs;
    private int cropX, cropY, cropW, cropH, scaleW, scaleH, bitRate;
    private float videoVolume = 1f;
    private Bitmap cover;
    private OnLanSongSDKProgressListener progress;
    private OnLanSongSDKCompletedListener completed;
    private OnLanSongSDKErrorListener error;
    private StandIn.Job job;

    public VideoOneDo2(Context context, String path) {
        this.path = path;
        info = new MediaInfo(path);
        info.prepare();
    }

    public void setOnVideoOneDoProgressListener(OnLanSongSDKProgressListener l) {
        progress = l;
    }

    public void setOnVideoOneDoCompletedListener(OnLanSongSDKCompletedListener l) {
        completed = l;
    }

    public void setOnVideoOneDoErrorListener(OnLanSongSDKErrorListener l) {
        error = l;
    }

    public int getPadWidth() {
        return scaleW > 0 ? scaleW : cropW > 0 ? cropW : info.getWidth();
    }

    public int getPadHeight() {
        return scaleH > 0 ? scaleH : cropH > 0 ? cropH : info.getHeight();
    }

    public AudioLayer addAudioLayer(String audioPath, boolean loop, float volume) {
        if (!StandIn.isFile(audioPath)) return null;
        AudioLayer a = new AudioLayer(audioPath, loop);
        a.setVolume(volume);
        audioLayers.add(a);
        return a;
    }

    public BitmapLayer addBitmapLayer(Bitmap bitmap, LSOLayerPosition position) {
        if (bitmap == null) return null;
        BitmapLayer b = new BitmapLayer(bitmap, getPadWidth(), getPadHeight());
        b.setPosition(position);
        bitmapLayers.add(b);
        return b;
    }

    public void setCoverLayer(Bitmap bitmap, long startUs, long endUs) {
        cover = bitmap;
        coverStartUs = startUs;
        coverEndUs = endUs;
    }

    public void addFilter(LanSongFilter filter) {
        if (filter != null) filters.add(filter);
    }

    public void setVideoVolume(float v) {
        videoVolume = v;
    }

    public void setCutDuration(long startUs, long endUs) {
        cutStartUs = startUs;
        cutEndUs = endUs;
    }

    public void setCropRect(int x, int y, int w, int h) {
        cropX = x;
        cropY = y;
        cropW = w;
        cropH = h;
    }

    public void setScaleSize(int w, int h) {
        scaleW = w;
        scaleH = h;
    }

    public void setEncoderBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public boolean isRunning() {
        return job != null && job.isRunning();
    }

    public boolean start() {
        if (StandIn.refused("VideoOneDo2: export")) {
            StandIn.post(() -> {
                if (error != null) error.onBridaTixSDKError(StandIn.ERROR_NO_LICENCE);
            });
            return false;
        }
        if (!info.isHaveVideo()) {
            LSOLog.e("VideoOneDo2: cannot read " + path);
            StandIn.post(() -> {
                if (error != null) error.onBridaTixSDKError(StandIn.ERROR_INPUT);
            });
            return false;
        }
        long us = cutEndUs > cutStartUs ? cutEndUs - cutStartUs : (long) (info.vDuration * 1e6);
        job = StandIn.run(us, (pts, percent) -> {
            if (progress != null) progress.onBridaTixSDKProgress(pts, percent);
        }, () -> {
            String out = LanSongFileUtil.createMp4FileInBox();
            if (StandIn.copy(path, out)) {
                if (completed != null) completed.onBridaTixSDKCompleted(out);
            } else if (error != null) {
                error.onBridaTixSDKError(StandIn.ERROR_OUTPUT);
            }
        });
        return true;
    }

    public void cancel() {
        if (job != null) job.cancel();
    }

    public void release() {
        cancel();
        audioLayers.clear();
        bitmapLayers.clear();
        filters.clear();
    }
}
