/*
 * Keyframe line of a layer's rotation in degrees.
 */
package com.lansosdk.edit.widget;

public class EditLSRotationLine extends EditLSKeyFrameLine {

    public boolean addRotationValueAtTime(float rotation, long timeUs) {
        return addPoint(timeUs, rotation);
    }

    /**
     * @return the angle, or -1 without keyframes
     */
    public float getRotationValueAtTimeUs(long timeUs) {
        float[] v = valueAt(timeUs);
        return v == null ? -1 : v[0];
    }
}
