/*
 * One element added over the main track and shown as a time line row: a picture, GIF, text,
 * watermark, picture-in-picture or MV layer (an LSOLayer), an audio layer, or a special effect put
 * on a clip. The type is the tag its time line row is drawn with ("sticker", "subtitle",
 * "water_mark", "pip", "audio", "effect"). Start and length are read from the engine object each
 * time, so they follow edits made elsewhere.
 */
package com.bridatix.common.bean;

import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.LSOEffect;
import com.lansosdk.box.LSOLayer;

public class TotalLayer extends LayerWrapper {
    private String type;
    private String path;
    private String description;
    private LSOEffect lsoEffect;
    /**
     * The clip an effect is put on; only effects have one.
     */
    private LSOLayer influenceLayer;
    private boolean layerLock;
    /**
     * Position divided by the composition size, kept while the composition ratio changes.
     */
    private float positionRatioX;
    private float positionRatioY;

    public TotalLayer(LSOLayer lsoLayer, String type, String path) {
        super(lsoLayer);
        this.type = type;
        this.path = path;
    }

    public TotalLayer(LSOAudioLayer lsoAudioLayer, String path) {
        super(lsoAudioLayer);
        this.type = "audio";
        this.path = path;
    }

    public TotalLayer(LSOEffect lsoEffect, LSOLayer influenceLayer, String path) {
        super((LSOLayer) null);
        this.lsoEffect = lsoEffect;
        this.influenceLayer = influenceLayer;
        this.type = "effect";
        this.path = path;
    }

    public LSOLayer getLsoLayer() {
        return lsoLayer;
    }

    public LSOEffect getLsoEffect() {
        return lsoEffect;
    }

    public LSOLayer getInfluenceLayer() {
        return influenceLayer;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isLayerLock() {
        return layerLock;
    }

    public void setLayerLock(boolean layerLock) {
        this.layerLock = layerLock;
    }

    public void setPositionRatio(float x, float y) {
        positionRatioX = x;
        positionRatioY = y;
    }

    public float getPositionRatioX() {
        return positionRatioX;
    }

    public float getPositionRatioY() {
        return positionRatioY;
    }

    /**
     * Start on the composition time line, in microseconds.
     */
    public long getStartTime() {
        if (lsoLayer != null) return lsoLayer.getStartTimeOfComp();
        if (lsoAudioLayer != null) return lsoAudioLayer.getStartTimeOfComp();
        if (lsoEffect != null) return lsoEffect.getStartTimeOfComp();
        return 0;
    }

    public long getDurationTime() {
        if (lsoLayer != null) return lsoLayer.getDisplayDurationUs();
        if (lsoAudioLayer != null) return lsoAudioLayer.getDisplayDurationUs();
        if (lsoEffect != null) return lsoEffect.getDisplayDurationUs();
        return 0;
    }

    /**
     * Moves the element to start at startUs and show for durationUs.
     */
    public void setCutDuration(long startUs, long durationUs) {
        if (lsoLayer != null) {
            lsoLayer.setStartTimeOfComp(startUs);
            lsoLayer.setDisplayDurationUs(durationUs);
        } else if (lsoAudioLayer != null) {
            lsoAudioLayer.setStartTimeOfComp(startUs);
            lsoAudioLayer.setCutDurationUs(0, durationUs);
        } else if (lsoEffect != null) {
            lsoEffect.setStartTimeOfComp(startUs);
            lsoEffect.setDisplayDurationUs(durationUs);
        }
    }

    @Override
    public String toString() {
        return "TotalLayer{type='" + type + "', description='" + description + "', path='" + path + "'}";
    }
}
