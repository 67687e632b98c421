/*
 * One key frame of a clip as saved in a draft: the time inside the clip and the position,
 * opacity, rotation and scaled size the clip has there.
 */
package com.bridatix.editvideo.manager;

import java.io.Serializable;

public class RecordKeyFrameOperation implements Serializable {
    public long atTimeUs;
    public float positionX;
    public float positionY;
    public float opacity = 1.0f;
    public float rotation;
    public float scaleWidth;
    public float scaleHeight;

    public RecordKeyFrameOperation() {
    }

    public RecordKeyFrameOperation(long atTimeUs, float positionX, float positionY, float opacity, float rotation, float scaleWidth, float scaleHeight) {
        this.atTimeUs = atTimeUs;
        this.positionX = positionX;
        this.positionY = positionY;
        this.opacity = opacity;
        this.rotation = rotation;
        this.scaleWidth = scaleWidth;
        this.scaleHeight = scaleHeight;
    }

    @Override
    public String toString() {
        return "KeyFrame{atTimeUs=" + atTimeUs + ", x=" + positionX + ", y=" + positionY + ", opacity=" + opacity
                + ", rotation=" + rotation + ", w=" + scaleWidth + ", h=" + scaleHeight + "}";
    }
}
