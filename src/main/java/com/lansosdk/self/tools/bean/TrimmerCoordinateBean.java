/*
 * Serializable holder for a crop rectangle, given as a start point plus a width and height, that
 * can also carry a video's size and an index. The four crop values are set by the constructor and
 * can later be changed by their setters. The video size and position are only written together by
 * setVideoSize and stay zero until it is called. BridatixVideoOnedo reads the four crop values and
 * passes them on to crop its output.
 */
package com.lansosdk.self.tools.bean;

import java.io.Serializable;

public class TrimmerCoordinateBean implements Serializable {

    private static final long serialVersionUID = -9158420561970625068L;

    private int startX; // 起点x
    private int startY; // 起点y
    private int cropW;  // 裁剪宽度
    private int cropH;  // 裁剪高度

    private int videoWidth;    //视频宽度
    private int videoHeight;   //视频高度

    private int position;

    public TrimmerCoordinateBean(int startX, int startY, int cropW, int cropH) {
        this.startX = startX;
        this.startY = startY;
        this.cropW = cropW;
        this.cropH = cropH;
    }

    /**
     * All three values are stored in one call without any checks, so they can only be set
     * together.
     */
    public void setVideoSize(int position, int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.position = position;
    }


    /**
     * The position field is left out of this text.
     */
    @Override
    public String toString() {
        return "TrimmerCoordinateBean{" +
                "startX=" + startX +
                ", startY=" + startY +
                ", cropW=" + cropW +
                ", cropH=" + cropH +
                ", videoWidth=" + videoWidth +
                ", videoHeight=" + videoHeight +
                '}';
    }

    public int getStartX() {
        return startX;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public int getStartY() {
        return startY;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }

    public int getCropW() {
        return cropW;
    }

    public void setCropW(int cropW) {
        this.cropW = cropW;
    }

    public int getCropH() {
        return cropH;
    }

    public void setCropH(int cropH) {
        this.cropH = cropH;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getPosition() {
        return position;
    }
}
