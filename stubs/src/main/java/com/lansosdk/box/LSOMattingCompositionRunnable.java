/*
 * Plain stand-in for the video engine SDK: the camera matting composition. It keeps its layers and
 * settings; pushed camera data comes back as it went in (no matting is done), and requestRender
 * returns the last data pushed. While the engine is unlicensed it neither starts (ERROR_NO_LICENCE to
 * the error listener) nor renders (null; see StandIn).
 */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Layers made by updateDataParams, addNv21Layer, addSurfaceLayer, addGreenFileAsync and
 * addBitmapLayer go into one ordered list. setLayerPosition reorders that list, with the index
 * clamped to its bounds, and release empties it. The background layer is held apart from the list.
 * updateDataParams creates the matting layer once and returns that same layer on later calls.
 * setBackGroundPath, addGreenFileAsync and removeLayer answer their callback through StandIn.post,
 * after the call returns. Only start sets running, and release clears it.
 */
public class LSOMattingCompositionRunnable {
    private final int compWidth, compHeight;
    private final List<LSOCamLayer> layers = new ArrayList<>();
    private LSOCamLayer mattingLayer, backGroundLayer;
    private LSOGreenMattingType greenType = LSOGreenMattingType.NONE;
    private float[] protectRect;
    private boolean running;
    private byte[] lastData;
    private OnLanSongSDKErrorListener errorListener;
    private OnLayerTextureOutListener textureOutListener;

    public LSOMattingCompositionRunnable(Context context, int compWidth, int compHeight, boolean hardDecode) {
        this.compWidth = compWidth;
        this.compHeight = compHeight;
    }

    public void setOnBridaTixSDKErrorListener(OnLanSongSDKErrorListener l) {
        errorListener = l;
    }

    public void setOnBeautyLayerTextureOutListener(OnLayerTextureOutListener l) {
        textureOutListener = l;
    }

    public void setGreenMattingType(LSOGreenMattingType type) {
        greenType = type;
    }

    public LSOGreenMattingType getGreenMattingType() {
        return greenType;
    }

    public void setGreenMattingProtectRect(float x, float y, float w, float h) {
        protectRect = new float[]{x, y, w, h};
    }

    public void start() {
        if (StandIn.refused("LSOMattingCompositionRunnable: render")) {
            StandIn.post(() -> {
                if (errorListener != null) errorListener.onBridaTixSDKError(StandIn.ERROR_NO_LICENCE);
            });
            return;
        }
        running = true;
    }

    public boolean isRunning() {
        return running;
    }

    public LSOCamLayer getMattingLayer() {
        return mattingLayer;
    }

    public LSOCamLayer updateDataParams(int rotateDegree, int isDataRotated, int mirror, LSODataFormatType format) {
        if (mattingLayer == null) mattingLayer = add(new LSOCamLayer(format, compWidth, compHeight));
        return mattingLayer;
    }

    public byte[] pushMattingRgbaData(byte[] data) {
        lastData = data;
        return data;
    }

    public byte[] pushMattingNV21Data(byte[] data) {
        lastData = data;
        return data;
    }

    public byte[] requestRender() {
        if (StandIn.refused("LSOMattingCompositionRunnable: render")) return null;
        return lastData;
    }

    private LSOCamLayer add(LSOCamLayer l) {
        layers.add(l);
        return l;
    }

    public LSOCamLayer addNv21Layer(int width, int height, int index) {
        return add(new LSOCamLayer(LSODataFormatType.NV21, width, height));
    }

    public void setBackGroundPath(String path, float speed, OnSetCompletedListener cb) {
        final boolean ok = StandIn.isFile(path);
        if (ok) backGroundLayer = new LSOCamLayer(path, compWidth, compHeight);
        StandIn.post(() -> {
            if (cb != null) cb.onSetCompleted(ok);
        });
    }

    public boolean isBackGroundAdding() {
        return false;
    }

    public LSOCamLayer getBackGroundLayer() {
        return backGroundLayer;
    }

    public void removeBackGroundLayer() {
        backGroundLayer = null;
    }

    /** No player runs behind the background here. */
    public MediaPlayer getMediaPlayer() {
        return null;
    }

    public LSOCamLayer addSurfaceLayer(int width, int height, boolean isExternalOES, int index) {
        return add(new LSOCamLayer(null, width, height));
    }

    public LSOCamLayer switchSurfaceLayer(int width, int height, LSOCamLayer removeLayer) {
        layers.remove(removeLayer);
        return add(new LSOCamLayer(null, width, height));
    }

    public void addGreenFileAsync(String path, OnAddPathListener cb) {
        final boolean ok = StandIn.isFile(path);
        if (ok) add(new LSOCamLayer(path, compWidth, compHeight));
        StandIn.post(() -> {
            if (cb != null) cb.onAddPathCompleted(path, ok);
        });
    }

    public LSOCamLayer addBitmapLayer(String path) {
        return StandIn.isImage(path) ? add(new LSOCamLayer(path, compWidth, compHeight)) : null;
    }

    public LSOCamLayer addBitmapLayer(Bitmap bitmap) {
        return bitmap == null ? null : add(new LSOCamLayer(bitmap, bitmap.getWidth(), bitmap.getHeight()));
    }

    public void setLayerPosition(LSOCamLayer layer, int index) {
        if (layers.remove(layer)) layers.add(Math.max(0, Math.min(index, layers.size())), layer);
    }

    public void removeLayer(LSOCamLayer layer, OnRemoveCompletedListener cb) {
        layers.remove(layer);
        StandIn.post(() -> {
            if (cb != null) cb.onRemoveCompleted();
        });
    }

    public void release() {
        running = false;
        layers.clear();
        mattingLayer = backGroundLayer = null;
    }
}
