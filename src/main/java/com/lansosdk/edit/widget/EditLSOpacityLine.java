/*
 * Keyframe line of a layer's opacity.
 */
package com.lansosdk.edit.widget;

public class EditLSOpacityLine extends EditLSKeyFrameLine {

    public boolean addOpacityValueAtTimeUs(float opacity, long timeUs) {
        return addPoint(timeUs, opacity);
    }

    /**
     * @return the opacity, or -1 without keyframes
     */
    public float getOpacityValueAtTimeUs(long timeUs) {
        float[] v = valueAt(timeUs);
        return v == null ? -1 : v[0];
    }
}
