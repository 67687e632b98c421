/*
 * Wraps one editing object (a visual layer, an audio layer or an effect) together with a numeric
 * type code. The code decides which wrapped object the timing methods read and write. Start time
 * and duration are fetched live from the wrapped object on each call and cached in fields.
 * Trimming writes the new start and length back through the same type switch. Path, position
 * ratios, description and lock flag are plain stored values.
 */
package com.lansosdk.edit.widget;

import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.LSOEffect;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.edit.manager.EditCommonLayer;

public class EditTotalLayer extends EditCommonLayer {
    private String path;

    private float positionRatioX;
    private float positionRatioY;

    private long startTime;
    private long durationTime;
    /**
     * Codes handled by the switches: 1001 and 1004 use lsoLayer, 1002 uses lsoAudioLayer, and 1003
     * uses lsoEffect. With any other code the timing getters return the cached fields and
     * setCutDuration does nothing.
     */
    private int type;
    private LSOLayer lsoLayer;
    private LSOAudioLayer lsoAudioLayer;
    private LSOEffect lsoEffect;
    /**
     * The layer an effect applies to; only the effect constructor sets it.
     */
    private LSOLayer influenceLayer;
    private boolean layerLock = false;
    private String description;

    /**
     * The given type must name the object actually held, since the timing methods dereference the
     * field chosen by it.
     */
    public EditTotalLayer(LSOLayer lsoLayer, int type) {
        super(lsoLayer);
        this.lsoLayer = lsoLayer;
        this.type = type;
    }
    public EditTotalLayer(LSOLayer lsoLayer) {
        super(lsoLayer);
        this.lsoLayer = lsoLayer;
        // Without an explicit type a layer is given code 1001.
        this.type = 1001;
    }

    /**
     * 创建音频layer
     * @param lsoAudioLayer  音频layer
     * @param path           音频Path
     */
    public EditTotalLayer(LSOAudioLayer lsoAudioLayer, String path) {
        // Audio and effect wrappers pass null to the parent constructor and fill only their own
        // field.
        super(null);
        this.lsoAudioLayer = lsoAudioLayer;
        this.type = 1002;
        this.path = path;
    }
    /**
     * 创建特效分水岭
     * @param lsoEffect      特效分水岭对象
     * @param influenceLayer 特效作用的layer(主layer)
     */
    public EditTotalLayer(LSOEffect lsoEffect, LSOLayer influenceLayer) {
        super(null);
        this.lsoEffect = lsoEffect;
        this.influenceLayer = influenceLayer;
        this.type = 1003;
    }
    /**
     * 创建其他类型Layer
     * @param lsoLayer layer对象
     * @param type     Layer类型
     * @param path     Layer路径
     */
    public EditTotalLayer(LSOLayer lsoLayer, int type, String path) {
        super(lsoLayer);
        this.lsoLayer = lsoLayer;
        this.type = type;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPositionRatio(float positionRatioX, float positionRatioY) {
        this.positionRatioX = positionRatioX;
        this.positionRatioY = positionRatioY;
    }

    public float getPositionRatioX() {
        return positionRatioX;
    }

    public float getPositionRatioY() {
        return positionRatioY;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public LSOLayer getLsoLayer() {
        return lsoLayer;
    }

    public LSOAudioLayer getLsoAudioLayer() {
        return lsoAudioLayer;
    }

    public LSOEffect getLsoEffect() {
        return lsoEffect;
    }

    public int getType() {
        return type;
    }

    public LSOLayer getInfluenceLayer() {
        return influenceLayer;
    }
    /**
     * Reads the start time from the wrapped object on every call; with an unhandled type code the
     * last cached value, initially 0, is returned.
     */
    public long getStartTime() {
        switch (type) {
            case 1002:
                this.startTime = this.lsoAudioLayer.getStartTimeOfComp();
                break;
            case 1001:
                this.startTime = this.lsoLayer.getStartTimeOfComp();
                break;
            case 1003:
                this.startTime = this.lsoEffect.getStartTimeOfComp();
                break;
            case 1004:
                this.startTime =this.lsoLayer.getStartTimeOfComp();
                break;
        }
        return this.startTime;
    }

    /**
     * Same routing and caching as getStartTime, but reads the display duration.
     */
    public long getDurationTime() {
        switch (type) {
            case 1002:
                this.durationTime =this.lsoAudioLayer.getDisplayDurationUs();
                break;
            case 1001:
                this.durationTime =this.lsoLayer.getDisplayDurationUs();
                break;
            case 1003:
                this.durationTime =this.lsoEffect.getDisplayDurationUs();
                break;
            case 1004:
                this.durationTime =this.lsoLayer.getDisplayDurationUs();
                break;
        }
        return this.durationTime;
    }
    /**
     * @param start SetStartTime
     * @param dur   SetDurationTime
     */
    public void setCutDuration(long start, long dur) {
        //1按照current的类型分别处理
        switch (type) {
            // Start is always applied before the length. Audio is the one case trimmed with
            // setCutDurationUs(0, dur) instead of a display duration.
            case 1002:
                //1 set  StartTime of layerComp
                this.lsoAudioLayer.setStartTimeOfComp(start);
                this.lsoAudioLayer.setCutDurationUs(0,dur);
                break;
            case 1001:
                this.lsoLayer.setStartTimeOfComp(start);
                this.lsoLayer.setDisplayDurationUs(dur);
                break;
            case 1003:
                this.lsoEffect.setStartTimeOfComp(start);
                this.lsoEffect.setDisplayDurationUs(dur);
                break;
            case 1004:
                lsoLayer.setStartTimeOfComp(start);
               lsoLayer.setDisplayDurationUs(dur);
                break;
        }
    }


    /**
     * The lock flag is only stored; nothing in this class checks it.
     */
    public boolean isLayerLock() {
        return layerLock;
    }

    public void setLayerLock(boolean layerLock) {
        this.layerLock = layerLock;
    }

}
