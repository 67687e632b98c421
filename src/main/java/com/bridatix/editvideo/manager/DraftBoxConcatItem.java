/*
 * Describes one clip in the concatenated sequence of a draft, adding to the inherited
 * LayerAttribute settings the clip's keyframe list, speed, reverse and green-matting flags,
 * background fill, transition settings and one mosaic rectangle. Every field starts at a fixed
 * default, so an item built with the no-argument constructor is a plain clip at speed 1.0 with
 * every flag false. Fields are package-private and paired with getters and setters; boolean
 * getters follow the isHasX pattern, which bean-style tools read as property hasX. The nested
 * SpecialEffect type bundles a path with a start time and duration.
 */
package com.bridatix.editvideo.manager;

import com.bridatix.common.bean.LayerAttribute;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DraftBoxConcatItem extends LayerAttribute {
    /**
     * Starts as an empty list, so callers can iterate or add without a null check unless a setter
     * replaces it with null.
     */
    List<RecordKeyFrameOperation> keyFrameOperations = new ArrayList<RecordKeyFrameOperation>();
    boolean firstDurationClip = false;
    boolean hasDurationClip = false;
    /**
     * Defaults to 1.0f; nothing in this class checks the value, so zero or negative speeds are
     * stored as given.
     */
    float variableSpeed = 1.0f;
    boolean hasReverseOrder = false;
    boolean hasGreenMatting = false;
    String backgroundBitmapPath = "";
    /**
     * Colour kept as a hex string, defaulting to "#000000"; any parsing of it happens outside this
     * class.
     */
    String backgroundColor = "#000000";
    float backgroundVirtual = 0;
    boolean hasTransition = false;
    /**
     * No unit is fixed here; the value is stored as given and starts at 0 while hasTransition
     * starts false.
     */
    long transitionDuration = 0;
    String transitionPath = "";
    boolean hasMosaic = false;
    /**
     * The mosaic rectangle has no initializers, so all four values are 0 until set, and no code
     * here links them to hasMosaic.
     */
    float mosaicX;
    float mosaicY;
    float mosaicWidth;
    float mosaicHeight;
    /**
     * Starts at 0, so an unset index reads the same as a chosen index 0.
     */
    int transitionIndex = 0;

    public List<RecordKeyFrameOperation> getKeyFrameOperations() {
        return keyFrameOperations;
    }

    public void setKeyFrameOperations(List<RecordKeyFrameOperation> keyFrameOperations) {
        this.keyFrameOperations = keyFrameOperations;
    }

    public boolean isHasGreenMatting() {
        return hasGreenMatting;
    }

    public void setHasGreenMatting(boolean hasGreenMatting) {
        this.hasGreenMatting = hasGreenMatting;
    }

    public float getVariableSpeed() {
        return variableSpeed;
    }

    public void setVariableSpeed(float variableSpeed) {
        this.variableSpeed = variableSpeed;
    }

    public boolean isFirstDurationClip() {
        return firstDurationClip;
    }

    public void setFirstDurationClip(boolean firstDurationClip) {
        this.firstDurationClip = firstDurationClip;
    }

    public boolean isHasDurationClip() {
        return hasDurationClip;
    }

    public void setHasDurationClip(boolean hasDurationClip) {
        this.hasDurationClip = hasDurationClip;
    }

    public boolean isHasReverseOrder() {
        return hasReverseOrder;
    }

    public void setHasReverseOrder(boolean hasReverseOrder) {
        this.hasReverseOrder = hasReverseOrder;
    }

    public String getBackgroundBitmapPath() {
        return backgroundBitmapPath;
    }

    public void setBackgroundBitmapPath(String backgroundBitmapPath) {
        this.backgroundBitmapPath = backgroundBitmapPath;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public float getBackgroundVirtual() {
        return backgroundVirtual;
    }

    public void setBackgroundVirtual(float backgroundVirtual) {
        this.backgroundVirtual = backgroundVirtual;
    }

    public boolean isHasTransition() {
        return hasTransition;
    }

    public void setHasTransition(boolean hasTransition) {
        this.hasTransition = hasTransition;
    }

    public long getTransitionDuration() {
        return transitionDuration;
    }

    public void setTransitionDuration(long transitionDuration) {
        this.transitionDuration = transitionDuration;
    }

    public String getTransitionPath() {
        return transitionPath;
    }

    public void setTransitionPath(String transitionPath) {
        this.transitionPath = transitionPath;
    }

    public int getTransitionIndex() {
        return transitionIndex;
    }

    public void setTransitionIndex(int transitionIndex) {
        this.transitionIndex = transitionIndex;
    }

    public float getMosaicX() {
        return mosaicX;
    }

    public void setMosaicX(float mosaicX) {
        this.mosaicX = mosaicX;
    }

    public float getMosaicY() {
        return mosaicY;
    }

    public void setMosaicY(float mosaicY) {
        this.mosaicY = mosaicY;
    }

    public float getMosaicWidth() {
        return mosaicWidth;
    }

    public void setMosaicWidth(float mosaicWidth) {
        this.mosaicWidth = mosaicWidth;
    }

    public float getMosaicHeight() {
        return mosaicHeight;
    }

    public void setMosaicHeight(float mosaicHeight) {
        this.mosaicHeight = mosaicHeight;
    }

    public boolean isHasMosaic() {
        return hasMosaic;
    }

    public void setHasMosaic(boolean hasMosaic) {
        this.hasMosaic = hasMosaic;
    }

    /**
     * Non-static inner class, so an instance can only be created through an existing
     * DraftBoxConcatItem (outer.new SpecialEffect()) and keeps a reference to it. Its fields are
     * public and also exposed by getters and setters.
     */
    public class SpecialEffect implements Serializable {
        public String path;
        public long startTimeOfUs;
        public long durationUs;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public long getStartTimeOfUs() {
            return startTimeOfUs;
        }

        public void setStartTimeOfUs(long startTimeOfUs) {
            this.startTimeOfUs = startTimeOfUs;
        }

        public long getDurationUs() {
            return durationUs;
        }

        public void setDurationUs(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public String toString() {
            return "SpecialEffect{" +
                    "path='" + path + '\'' +
                    ", startTimeOfUs=" + startTimeOfUs +
                    ", durationUs=" + durationUs +
                    '}';
        }
    }
}
