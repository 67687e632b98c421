/*
 * Keyframe line of a layer's scaled width and height. The layer's own size is kept as the value
 * a keyframe without a positive size falls back to.
 */
package com.lansosdk.edit.widget;

public class EditLSScaleValueLine extends EditLSKeyFrameLine {

    private float width;
    private float height;

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public boolean addScaleValuePointAtTime(float scaleWidth, float scaleHeight, long timeUs) {
        return addPoint(timeUs, scaleWidth > 0 ? scaleWidth : width, scaleHeight > 0 ? scaleHeight : height);
    }

    /**
     * @return the width at timeUs, or -1 without keyframes
     */
    public float getScaleWidth(long timeUs) {
        float[] v = valueAt(timeUs);
        return v == null ? -1 : v[0];
    }

    public float getScaleHeight(long timeUs) {
        float[] v = valueAt(timeUs);
        return v == null ? -1 : v[1];
    }
}
