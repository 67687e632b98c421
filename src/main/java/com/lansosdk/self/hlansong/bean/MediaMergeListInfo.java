/*
 * Describes one media entry in a merge: its source path, an optional cut copy, duration and type.
 * It also holds layout values such as center, size, rotation, scale and crop rectangle, plus a
 * volume, an int tag and a free object. Values are set through grouped setters (size, position,
 * cut, scale) and read back one at a time. The only logic is the fallback in getCutMediaPath. The
 * class is Serializable, so a serialized entry needs whatever is stored in object to be
 * serializable as well.
 */
package com.lansosdk.self.hlansong.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class MediaMergeListInfo implements Serializable {
    private static final long serialVersionUID = 223253531374914133L;
    private String mediaPath;
    /**
     * This is optional and stays null until setCutMediaPath runs. Until then getCutMediaPath falls
     * back to mediaPath.
     */
    private String cutMediaPath;
    private long videoDurationMS;
    /**
     * This defaults to 0 and is never interpreted here. Code that reads it decides what each value
     * means.
     */
    private int mediaType = 0;

    private int mediaWidth;
    private int mediaHeight;

    //中心点坐标
    private float centerX;
    private float centerY;
    private int sizeW;
    private int sizeH;

    /**
     * Rotation, scale and crop all start at 0. A zero cut size therefore means setCut was never
     * called, or was called with zeros.
     */
    private int rotate = 0;
    private int scaleW = 0;
    private int scaleH = 0;

    private int cutPositionX = 0;
    private int cutPositionY = 0;
    private int cutSizeW = 0;
    private int cutSizeH = 0;
    /**
     * Volume starts at full level, 1.0. The setter enforces no range.
     */
    private float volume = 1.0f;
    /**
     * This is an untyped slot for caller data. toString prints it through the object's own
     * toString.
     */
    private Object object;
    private int tag;

    /**
     * This constructor leaves videoDurationMS at 0. Call setVideoDurationMS later if the length is
     * needed.
     */
    public MediaMergeListInfo(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public MediaMergeListInfo(String mediaPath, long videoDurationMS) {
        this.mediaPath = mediaPath;
        this.videoDurationMS = videoDurationMS;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    /**
     * Returns mediaPath when cutMediaPath is null or empty. For example, with mediaPath "a.mp4"
     * and no cut set, the result is "a.mp4". Callers get the cut file once one is set and the
     * source otherwise.
     */
    public String getCutMediaPath() {
        return TextUtils.isEmpty(cutMediaPath) ? mediaPath : cutMediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public void setCutMediaPath(String cutMediaPath) {
        this.cutMediaPath = cutMediaPath;
    }

    public long getVideoDurationMS() {
        return videoDurationMS;
    }

    public void setVideoDurationMS(long videoDurationMS) {
        this.videoDurationMS = videoDurationMS;
    }

    public int getMediaWidth() {
        return mediaWidth;
    }

    /**
     * Width and height are stored as a pair in one call. They are not checked against the size,
     * scale or cut values.
     */
    public void setMediaSize(int mediaWidth, int mediaHeight) {
        this.mediaWidth = mediaWidth;
        this.mediaHeight = mediaHeight;
    }

    public int getMediaHeight() {
        return mediaHeight;
    }

    public void setPosition(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    /**
     * The crop rectangle is a top-left corner plus a width and height. Nothing here checks it
     * against mediaWidth or mediaHeight.
     */
    public void setCut(int cutPositionX, int cutPositionY, int cutSizeW, int cutSizeH) {
        this.cutPositionX = cutPositionX;
        this.cutPositionY = cutPositionY;
        this.cutSizeW = cutSizeW;
        this.cutSizeH = cutSizeH;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public void setScale(int scaleW, int scaleH) {
        this.scaleW = scaleW;
        this.scaleH = scaleH;
    }

    /**
     * The size is kept apart from mediaWidth and mediaHeight. Only the caller relates the two.
     */
    public void setSize(int sizeW, int sizeH) {
        this.sizeW = sizeW;
        this.sizeH = sizeH;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public int getSizeW() {
        return sizeW;
    }

    public int getSizeH() {
        return sizeH;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getRotate() {
        return rotate;
    }

    public int getScaleW() {
        return scaleW;
    }

    public int getScaleH() {
        return scaleH;
    }

    public int getCutPositionX() {
        return cutPositionX;
    }

    public int getCutPositionY() {
        return cutPositionY;
    }

    public int getCutSizeW() {
        return cutSizeW;
    }

    public int getCutSizeH() {
        return cutSizeH;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        // Prints the raw cutMediaPath, so an unset cut shows as null here even though
        // getCutMediaPath would return mediaPath.
        return "MediaMergeListInfo{" +
                "mediaPath='" + mediaPath + '\'' +
                ", cutMediaPath='" + cutMediaPath + '\'' +
                ", videoDurationMS=" + videoDurationMS +
                ", mediaType=" + mediaType +
                ", mediaWidth=" + mediaWidth +
                ", mediaHeight=" + mediaHeight +
                ", centerX=" + centerX +
                ", centerY=" + centerY +
                ", sizeW=" + sizeW +
                ", sizeH=" + sizeH +
                ", rotate=" + rotate +
                ", scaleW=" + scaleW +
                ", scaleH=" + scaleH +
                ", cutPositionX=" + cutPositionX +
                ", cutPositionY=" + cutPositionY +
                ", cutSizeW=" + cutSizeW +
                ", cutSizeH=" + cutSizeH +
                ", volume=" + volume +
                ", object=" + object +
                ", tag=" + tag +
                '}';
    }
}
