/* Plain stand-in for the video engine SDK: the older AE preview view (a FrameLayout); it plays the template's length with progress and completion (see AeModel). */
package com.lansosdk.videoeditor.oldVersion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lansosdk.LanSongAe.LSOAeDrawable;
import com.lansosdk.box.AudioLayer;
import com.lansosdk.box.StandIn;

import java.io.IOException;

public class DrawPadAEPreview extends FrameLayout {
    public interface OnProgressListener {
        void onProgress(long timeUs);
    }

    public interface OnEventListener {
        void onEvent();
    }

    private final AeModel model = new AeModel();
    private OnProgressListener progress;
    private OnEventListener completed, error;

    public DrawPadAEPreview(Context context) {
        this(context, null);
    }

    public DrawPadAEPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawPadSize(int width, int height, AECompositionView.OnDrawPadSizeListener l) {
        model.padW = width;
        model.padH = height;
        StandIn.post(() -> {
            if (l != null) l.onSizeChanged(width, height);
        });
    }

    public void addVideoLayer(String videoPath) throws IOException {
        model.addVideo(videoPath);
    }

    public LSOAeDrawable addAeLayer(LSOAeDrawable drawable) {
        return model.addAe(drawable);
    }

    public String addMVLayer(String colorPath, String maskPath) {
        return model.addMv(colorPath, maskPath);
    }

    public AudioLayer addAudioLayer(String path, boolean loop) {
        return model.addAudio(path, loop);
    }

    public AudioLayer getAEAudioLayer() {
        return model.getAeAudio();
    }

    public void setOnAePreviewProgressListener(OnProgressListener l) {
        progress = l;
    }

    public void setOnAePreviewCompletedListener(OnEventListener l) {
        completed = l;
    }

    public void setOnAePreviewErrorListener(OnEventListener l) {
        error = l;
    }

    /** True once the view has a size to draw in. */
    public boolean isLayoutValid() {
        return getWidth() > 0 && getHeight() > 0;
    }

    /** Plays the template once; false when nothing was added. */
    public boolean start() {
        if (AeModel.refused("DrawPadAEPreview: preview", () -> {
            if (error != null) error.onEvent();
        })) return false;
        return model.play((pts, percent) -> {
            if (progress != null) progress.onProgress(pts);
        }, () -> {
            if (completed != null) completed.onEvent();
        });
    }

    public boolean isPlaying() {
        return model.isPlaying();
    }

    public void release() {
        model.release();
    }
}
