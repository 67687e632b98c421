/*
 * Serializable crop rectangle for a JJVideoOneDo run: a start point plus a width and height, in
 * pixels of the source video.
 */
package com.lansosdk.self.pritedex.bean;

import java.io.Serializable;

public class VideoCutInfo implements Serializable {

    private static final long serialVersionUID = 3467195602733905731L;

    private final int startX;
    private final int startY;
    private final int cropW;
    private final int cropH;

    public VideoCutInfo(int startX, int startY, int cropW, int cropH) {
        this.startX = startX;
        this.startY = startY;
        this.cropW = cropW;
        this.cropH = cropH;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    public int getCropW() {
        return cropW;
    }

    public int getCropH() {
        return cropH;
    }
}
