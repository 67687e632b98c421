/* Plain stand-in for the video engine SDK: the AE preview view (a FrameLayout); it plays the template's length with progress and completion (see AeModel). */
package com.lansosdk.videoeditor.oldVersion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lansosdk.LanSongAe.LSOAeDrawable;
import com.lansosdk.box.AudioLayer;
import com.lansosdk.box.OnLanSongSDKCompletedListener;
import com.lansosdk.box.OnLanSongSDKErrorListener;
import com.lansosdk.box.OnLanSongSDKExportProgressListener;
import com.lansosdk.box.StandIn;

import java.io.IOException;

public class AECompositionView extends FrameLayout {
    public interface OnDrawPadSizeListener {
        void onSizeChanged(int width, int height);
    }

    private final AeModel model = new AeModel();
    private OnLanSongSDKExportProgressListener progress;
    private OnLanSongSDKCompletedListener completed;
    private OnLanSongSDKErrorListener error;

    public AECompositionView(Context context) {
        this(context, null);
    }

    public AECompositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the pad size; the listener hears it on the main thread. */
    public void setDrawPadSize(int width, int height, OnDrawPadSizeListener l) {
        model.padW = width;
        model.padH = height;
        StandIn.post(() -> {
            if (l != null) l.onSizeChanged(width, height);
        });
    }

    public void addFirstLayer(String videoPath) throws IOException {
        model.addVideo(videoPath);
    }

    public LSOAeDrawable addSecondLayer(LSOAeDrawable drawable) {
        return model.addAe(drawable);
    }

    public String addThirdLayer(String colorPath, String maskPath) {
        return model.addMv(colorPath, maskPath);
    }

    public AudioLayer addAudioLayer(String path, boolean loop) {
        return model.addAudio(path, loop);
    }

    public AudioLayer getAEAudioLayer() {
        return model.getAeAudio();
    }

    public void setAudioVolume(float v) {
        model.volume = v;
    }

    public void setOnBridaTixSDKExportProgressListener(OnLanSongSDKExportProgressListener l) {
        progress = l;
    }

    public void setOnBridaTixSDKCompletedListener(OnLanSongSDKCompletedListener l) {
        completed = l;
    }

    public void setOnBridaTixSDKErrorListener(OnLanSongSDKErrorListener l) {
        error = l;
    }

    /** Plays the template once; false when no template or video was added. */
    public boolean startPreview() {
        if (AeModel.refused("AECompositionView: preview", () -> {
            if (error != null) error.onBridaTixSDKError(StandIn.ERROR_NO_LICENCE);
        })) return false;
        return model.play((pts, percent) -> {
            if (progress != null) progress.onBridaTixSDKExportProgress(pts, percent);
        }, () -> {
            if (completed != null) completed.onBridaTixSDKCompleted("");
        });
    }

    public boolean isPlaying() {
        return model.isPlaying();
    }

    /** Stops a running preview; the template and layers stay for the next one. */
    public void cancel() {
        model.cancel();
    }

    public void release() {
        model.release();
    }
}
