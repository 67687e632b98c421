/*
 * Keyframe line of a layer's position (x, y); its point list gives the keyframe times that the
 * other lines share by index.
 */
package com.lansosdk.edit.widget;

import java.util.List;

public class EditLSCoordinatePointLine extends EditLSKeyFrameLine {

    public List<KeyPoint> getCoordinatePointList() {
        return points;
    }

    public boolean addCoordinatePointAtTime(float x, float y, long timeUs) {
        return addPoint(timeUs, x, y);
    }

    public int findCoordinatePoint(long timeUs) {
        return findPoint(timeUs);
    }

    /**
     * @return {x, y}, or null without keyframes
     */
    public float[] getCoordinatePointAtTimeUs(long timeUs) {
        return valueAt(timeUs);
    }
}
