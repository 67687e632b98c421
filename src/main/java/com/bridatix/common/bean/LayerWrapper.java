/*
 * Wraps one layer of the edit player and the animations attached to it: one entrance animation at
 * the layer head, one exit animation at the layer end and a list of group animations added at
 * composition times. Setters remove an earlier entrance or exit animation before attaching the new
 * one; the play flag replays the animation on the preview. Durations are kept even while no
 * animation is attached and are applied when one is. Audio wrappers hold no LSOLayer, so the layer
 * methods do nothing for them.
 */
package com.bridatix.common.bean;

import com.lansosdk.box.LSOAnimation;
import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.LSOLayer;

import java.util.ArrayList;
import java.util.List;

public class LayerWrapper {
    /**
     * Only one of these two layers is set, depending on which constructor ran; the other stays
     * null.
     */
    protected LSOLayer lsoLayer;
    protected LSOAudioLayer lsoAudioLayer;
    private LSOAnimation lsoAnimationIn;
    private LSOAnimation lsoAnimationOut;
    /**
     * Kept parallel to animationGroupPaths: both lists are appended together and cleared together,
     * so their last entries describe the same animation.
     */
    private final List<LSOAnimation> lsoAnimationGroup = new ArrayList<>();
    /**
     * Asset paths of the attached animations, kept for the draft box.
     */
    private String animationInPath;
    private String animationOutPath;
    private final List<LayerAttribute.AnimationGroup> animationGroupPaths = new ArrayList<>();

    /**
     * Entrance and exit default to 1,000,000 µs, one second; a group duration of 0 means the
     * library's own length is left as it is.
     */
    private long animationInDuration = 1000000L;
    private long animationOutDuration = 1000000L;
    private long animationGroupDuration;
    private int animationInIndex;
    private int animationOutIndex;

    public LayerWrapper(LSOLayer lsoLayer) {
        this.lsoLayer = lsoLayer;
    }

    public LayerWrapper(LSOAudioLayer lsoAudioLayer) {
        this.lsoAudioLayer = lsoAudioLayer;
    }

    public LSOLayer getLsoConcatVideoLayer() {
        return lsoLayer;
    }

    public LSOAudioLayer getLsoAudioLayer() {
        return lsoAudioLayer;
    }

    public void setLsoAnimationIn(String animaPath, int index, boolean play) {
        if (lsoLayer == null || animaPath == null) return;
        // Only one entrance animation is attached at a time. The old one is removed first, and
        // that removal also clears its path before the new path is stored.
        if (lsoAnimationIn != null) {
            removeAnimationIn();
        }
        // The library may return null, in which case the path and index are still recorded but no
        // duration is applied and nothing plays.
        lsoAnimationIn = lsoLayer.setAnimationAtLayerHead(animaPath);
        animationInPath = animaPath;
        animationInIndex = index;
        if (lsoAnimationIn != null) {
            // The stored duration is applied, so a length chosen before the animation was picked
            // still takes effect.
            lsoAnimationIn.setDisplayDurationUs(animationInDuration);
            if (play) lsoLayer.playAnimation(lsoAnimationIn);
        }
    }

    public void setLsoAnimationOut(String animaPath, int index, boolean play) {
        if (lsoLayer == null || animaPath == null) return;
        if (lsoAnimationOut != null) {
            removeAnimationOut();
        }
        lsoAnimationOut = lsoLayer.setAnimationAtLayerEnd(animaPath);
        animationOutPath = animaPath;
        animationOutIndex = index;
        if (lsoAnimationOut != null) {
            lsoAnimationOut.setDisplayDurationUs(animationOutDuration);
            if (play) lsoLayer.playAnimation(lsoAnimationOut);
        }
    }

    /**
     * Adds one more group animation starting at startTimeUs of the composition.
     */
    public void setLsoAnimationGroup(String animaPath, int index, long startTimeUs, boolean play) {
        if (lsoLayer == null || animaPath == null) return;
        // If the library returns null, nothing is recorded in either list.
        LSOAnimation animation = lsoLayer.addAnimationAtCompTimeUs(animaPath, startTimeUs);
        if (animation == null) {
            return;
        }
        // With a stored group duration of 0, the animation keeps its own length and the record
        // saves 0.
        if (animationGroupDuration > 0) {
            animation.setDisplayDurationUs(animationGroupDuration);
        }
        lsoAnimationGroup.add(animation);
        LayerAttribute.AnimationGroup record = new LayerAttribute.AnimationGroup();
        record.path = animaPath;
        record.index = index;
        record.startTimeUs = startTimeUs;
        record.durationUs = animationGroupDuration;
        animationGroupPaths.add(record);
        if (play) lsoLayer.playAnimation(animation);
    }

    /**
     * The duration is stored even when no entrance animation is attached, and setLsoAnimationIn
     * applies it later.
     */
    public void setAnimationInDuration(long durationUs, boolean play) {
        animationInDuration = durationUs;
        if (lsoLayer != null && lsoAnimationIn != null) {
            lsoAnimationIn.setDisplayDurationUs(durationUs);
            if (play) lsoLayer.playAnimation(lsoAnimationIn);
        }
    }

    public void setAnimationOutDuration(long durationUs, boolean play) {
        animationOutDuration = durationUs;
        if (lsoLayer != null && lsoAnimationOut != null) {
            lsoAnimationOut.setDisplayDurationUs(durationUs);
            if (play) lsoLayer.playAnimation(lsoAnimationOut);
        }
    }

    /**
     * Applies to the last group animation only, the one just added.
     */
    public void setAnimationGroupDuration(long durationUs, boolean play) {
        // The value is stored even when the list is empty, so the next group animation picks it
        // up. For example, setting 2,000,000 first and then adding an animation gives both the
        // animation and its record 2 s.
        animationGroupDuration = durationUs;
        if (lsoLayer == null || lsoAnimationGroup.isEmpty()) {
            return;
        }
        LSOAnimation last = lsoAnimationGroup.get(lsoAnimationGroup.size() - 1);
        last.setDisplayDurationUs(durationUs);
        // The same index in the parallel record list is updated, so the draft keeps the new
        // length.
        animationGroupPaths.get(animationGroupPaths.size() - 1).durationUs = durationUs;
        if (play) lsoLayer.playAnimation(last);
    }

    public long getAnimationInDuration() {
        return animationInDuration;
    }

    public long getAnimationOutDuration() {
        return animationOutDuration;
    }

    public long getAnimationGroupDuration() {
        return animationGroupDuration;
    }

    public int getAnimationInIndex() {
        return animationInIndex;
    }

    public void setAnimationInIndex(int animationInIndex) {
        this.animationInIndex = animationInIndex;
    }

    public int getAnimationOutIndex() {
        return animationOutIndex;
    }

    public void setAnimationOutIndex(int animationOutIndex) {
        this.animationOutIndex = animationOutIndex;
    }

    public void removeAnimationIn() {
        if (lsoLayer != null && lsoAnimationIn != null) {
            lsoLayer.removeAnimation(lsoAnimationIn);
        }
        // These fields are cleared even when there is no layer. The index and duration are kept
        // for the next pick.
        lsoAnimationIn = null;
        animationInPath = null;
    }

    public void removeAnimationOut() {
        if (lsoLayer != null && lsoAnimationOut != null) {
            lsoLayer.removeAnimation(lsoAnimationOut);
        }
        lsoAnimationOut = null;
        animationOutPath = null;
    }

    public void removeAllGroupAnimation() {
        if (lsoLayer != null) {
            for (LSOAnimation animation : lsoAnimationGroup) {
                lsoLayer.removeAnimation(animation);
            }
        }
        lsoAnimationGroup.clear();
        animationGroupPaths.clear();
        // Reset to 0, so group animations added later keep the library's own length until a
        // duration is set again.
        animationGroupDuration = 0;
    }

    public LSOAnimation getLsoAnimationIn() {
        return lsoAnimationIn;
    }

    public LSOAnimation getLsoAnimationOut() {
        return lsoAnimationOut;
    }

    public List<LSOAnimation> getLsoAnimationGroup() {
        // Returns the wrapper's own list, so changes made by a caller also change the wrapper's
        // state.
        return lsoAnimationGroup;
    }

    public String getAnimationInPath() {
        return animationInPath;
    }

    public String getAnimationOutPath() {
        return animationOutPath;
    }

    public List<LayerAttribute.AnimationGroup> getAnimationGroupPaths() {
        return animationGroupPaths;
    }
}
