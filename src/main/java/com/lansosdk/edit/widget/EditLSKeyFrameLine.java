/*
 * Keyframe values of one layer attribute over the clip's time. Points are kept sorted by time;
 * a point owns the range of KEY_FRAME_RANGE_US on each side of its time, so adding a point inside
 * an existing range replaces that point's values. Between points the values are interpolated
 * linearly, before the first and after the last point they hold. Subclasses name the attribute.
 */
package com.lansosdk.edit.widget;

import java.util.ArrayList;
import java.util.List;

public abstract class EditLSKeyFrameLine {

    /**
     * Half width of the range a keyframe answers to: 0.1 s.
     */
    public static final long KEY_FRAME_RANGE_US = 100 * 1000L;

    public static class KeyPoint {
        public long atTimeUs;
        public float[] values;

        KeyPoint(long atTimeUs, float[] values) {
            this.atTimeUs = atTimeUs;
            this.values = values;
        }
    }

    protected final List<KeyPoint> points = new ArrayList<>();
    protected long videoDuration;

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * Takes the clip's new duration; queries past it read the value at its end.
     */
    public void update(long duration) {
        this.videoDuration = duration;
    }

    /**
     * Removes the point at this index (the name keeps the lines' shared wording).
     */
    public void removePointAtTime(int index) {
        if (index >= 0 && index < points.size()) {
            points.remove(index);
        }
    }

    public void removeAllPoint() {
        points.clear();
    }

    /**
     * @return the index of the point whose range holds timeUs, or -1
     */
    protected int findPoint(long timeUs) {
        for (int i = 0; i < points.size(); i++) {
            if (Math.abs(points.get(i).atTimeUs - timeUs) <= KEY_FRAME_RANGE_US) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @return true when a new point was inserted, false when an existing one was overwritten
     */
    protected boolean addPoint(long timeUs, float... values) {
        int found = findPoint(timeUs);
        if (found != -1) {
            points.get(found).values = values;
            return false;
        }
        int i = 0;
        while (i < points.size() && points.get(i).atTimeUs < timeUs) i++;
        points.add(i, new KeyPoint(timeUs, values));
        return true;
    }

    /**
     * @return the interpolated values at timeUs, or null without points
     */
    protected float[] valueAt(long timeUs) {
        if (points.isEmpty()) return null;
        if (videoDuration > 0 && timeUs > videoDuration) timeUs = videoDuration;
        KeyPoint first = points.get(0);
        if (timeUs <= first.atTimeUs) return first.values.clone();
        for (int i = 1; i < points.size(); i++) {
            KeyPoint b = points.get(i);
            if (timeUs <= b.atTimeUs) {
                KeyPoint a = points.get(i - 1);
                float f = (timeUs - a.atTimeUs) * 1f / (b.atTimeUs - a.atTimeUs);
                float[] v = new float[a.values.length];
                for (int k = 0; k < v.length; k++) {
                    v[k] = a.values[k] + (b.values[k] - a.values[k]) * f;
                }
                return v;
            }
        }
        return points.get(points.size() - 1).values.clone();
    }
}
