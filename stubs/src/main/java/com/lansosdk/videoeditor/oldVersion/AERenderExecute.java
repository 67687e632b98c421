/* Plain stand-in for the video engine SDK: the older AE render to a file (see AeModel for the output). */
package com.lansosdk.videoeditor.oldVersion;

import android.content.Context;
import android.graphics.Bitmap;

import com.lansosdk.LanSongAe.LSOAeDrawable;
import com.lansosdk.box.AudioLayer;
import com.lansosdk.box.BitmapLayer;
import com.lansosdk.box.LSOLayerPosition;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.OnLanSongSDKCompletedListener;
import com.lansosdk.box.OnLanSongSDKErrorListener;
import com.lansosdk.box.OnLanSongSDKProgressListener;
import com.lansosdk.box.StandIn;

public class AERenderExecute {
    private final AeModel model = new AeModel();
    private OnLanSongSDKProgressListener progress;
    private OnLanSongSDKCompletedListener completed;
    private OnLanSongSDKErrorListener error;

    public AERenderExecute(Context context) {
    }

    public void addVideoLayer(String videoPath) {
        try {
            model.addVideo(videoPath);
        } catch (Exception e) {
            LSOLog.e("addVideoLayer: " + e.getMessage());
        }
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

    public BitmapLayer addLogoLayer(Bitmap bitmap, LSOLayerPosition position) {
        BitmapLayer l = model.addBitmap(bitmap);
        if (l != null) l.setPosition(position);
        return l;
    }

    public AudioLayer getAEAudioLayer() {
        return model.getAeAudio();
    }

    public void setOnAERenderProgressListener(OnLanSongSDKProgressListener l) {
        progress = l;
    }

    public void setOnAERenderCompletedListener(OnLanSongSDKCompletedListener l) {
        completed = l;
    }

    public void setOnAERenderErrorListener(OnLanSongSDKErrorListener l) {
        error = l;
    }

    public boolean start() {
        if (AeModel.refused("AERenderExecute: render", () -> {
            if (error != null) error.onBridaTixSDKError(StandIn.ERROR_NO_LICENCE);
        })) return false;
        return model.render((pts, percent) -> {
            if (progress != null) progress.onBridaTixSDKProgress(pts, percent);
        }, completed, error);
    }

    public void cancel() {
        model.cancel();
    }

    public void release() {
        model.release();
    }
}
