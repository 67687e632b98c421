/*
 * Settings of one layer as saved in a draft (DraftBoxConcatItem for clips, DraftBoxOverLayItem for
 * overlays): source path and place in the list, colour adjustments, opacity, beauty, volume,
 * animations, rotation, size and centre, flips, crop and cut range. Public fields with plain
 * types, so fastjson writes and reads them as they are. The defaults are the values of an
 * untouched layer.
 */
package com.bridatix.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LayerAttribute implements Serializable {
    public int order;
    public String path = "";
    /**
     * Index of the filter picked in FilterDialog, 0 for none.
     */
    public int filterPosition;
    public float brightnessPercent2X = 1.0f;
    public float contrastFilterPercent2X = 1.0f;
    public float saturationFilterPercent2X = 1.0f;
    public float sharpFilterPercent2X = 1.0f;
    public float whiteBalanceFilterPercent2X = 1.0f;
    public float hueFilterPercent2X = 1.0f;
    public float exposurePercent2X = 1.0f;
    public float opacityPercent = 1.0f;
    public float beauty;
    public float volume = 1.0f;
    public String animationIn;
    public long animationInDurationUs;
    public String animationOut;
    public long animationOutDurationUs;
    public List<AnimationGroup> animationGroups = new ArrayList<>();
    public float rotate;
    public float width;
    public float height;
    /**
     * x and y of the layer centre in the composition.
     */
    public float[] centerPosition = new float[2];
    public boolean hasHorizontalFlip;
    public boolean hasVerticalFlip;
    public boolean hasCropped;
    public float cropLeft;
    public float cropTop;
    public float cropWidth;
    public float cropHeight;
    public long cutStartTimeUs;
    public long cutEndTimeUs;
    /**
     * Place of an overlay on the composition time line.
     */
    public long startTimeUs;
    public long durationUs;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * One group animation: its asset, its index in the animation list and its time span.
     */
    public static class AnimationGroup implements Serializable {
        public String path;
        public int index;
        public long startTimeUs;
        public long durationUs;

        @Override
        public String toString() {
            return "AnimationGroup{path='" + path + "', startTimeUs=" + startTimeUs + ", durationUs=" + durationUs + "}";
        }
    }
}
