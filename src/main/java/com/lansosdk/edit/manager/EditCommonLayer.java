/*
 * Wraps one LSOLayer and tracks the animations attached to it: one entry animation at the layer
 * head, one exit animation at the layer end, and a list of animations added at composition times.
 * Setters remove any previous entry or exit animation before attaching the new one. Duration
 * setters store the value and reapply it to the current animation, replaying it. Most methods
 * return early, or return -1 or null, when the layer is null. The in and out index fields are only
 * stored for callers.
 */
package com.lansosdk.edit.manager;

import com.lansosdk.box.LSOAnimation;
import com.lansosdk.box.LSOLayer;

import java.util.ArrayList;
import java.util.List;

public class EditCommonLayer {
    private LSOLayer lsoLayer;
    private LSOAnimation lsoAnimationIn;
    private LSOAnimation lsoAnimationOut;
    /**
     * Animations added by setLsoAnimationGroup, in insertion order; setAnimationGroupDuration
     * changes only the last one.
     */
    private List<LSOAnimation> lsoAnimationGroup=new ArrayList<>();

    /**
     * Stored even when no animation is attached yet, so the getters return it, but a later
     * setLsoAnimationIn or setLsoAnimationOut does not apply it to the new animation.
     */
    private long animationInDuration;
    private long animationOutDuration;
    private long animationGroupDuration;

    private int  animationInIndex;
    private int  animationOutIndex;

    public EditCommonLayer(LSOLayer lsoConcatVideoLayer) {
        this.lsoLayer = lsoConcatVideoLayer;
    }

    public long getDuration() {
        return lsoLayer.getThumbnailDurationUs();
    }

    public void setLsoAnimationIn(String animaPath) {
        if (lsoLayer == null) return;
        // Detach the old entry animation first so only one head animation stays on the layer.
        if (lsoAnimationIn != null)
            removeAnimationIn();
        lsoAnimationIn = lsoLayer.setAnimationAtLayerHead(animaPath);
        lsoLayer.playAnimation(lsoAnimationIn);
    }

    public void setLsoAnimationOut(String animaPath) {
        if (lsoLayer == null) return;
        if (lsoAnimationOut != null) {
            removeAnimationOut();
        }
        lsoAnimationOut = lsoLayer.setAnimationAtLayerEnd(animaPath);
        lsoLayer.playAnimation(lsoAnimationOut);
    }

    public void setLsoAnimationGroup(String animaPath, long startTime) {
        if (lsoLayer == null) return;
        if (lsoAnimationGroup == null)
            lsoAnimationGroup = new ArrayList<>();
        // A null result means nothing was added; the list stays unchanged and nothing is played.
        LSOAnimation lsoAnimationTemp = lsoLayer.addAnimationAtCompTimeUs(animaPath, startTime);
        if (lsoAnimationTemp == null) {
            return;
        }
        lsoLayer.playAnimation(lsoAnimationTemp);
        lsoAnimationGroup.add(lsoAnimationTemp);
    }


    public void setAnimationInDuration(long durationUs) {
        if (lsoLayer == null) return;
        animationInDuration = durationUs;
        if (lsoAnimationIn != null) {
            lsoAnimationIn.setDisplayDurationUs(animationInDuration);
            lsoLayer.playAnimation(lsoAnimationIn);
        }
    }

    public void setAnimationOutDuration(long durationUs) {
        if (lsoLayer == null) return;
        animationOutDuration = durationUs;
        if (lsoAnimationOut != null) {
            lsoAnimationOut.setDisplayDurationUs(animationOutDuration);
            lsoLayer.playAnimation(lsoAnimationOut);
        }
    }

    public void setAnimationGroupDuration(long durationUs) {
        animationGroupDuration = durationUs;
        if (lsoAnimationGroup == null || lsoAnimationGroup.size() == 0) {
            return;
        }
        // Only the most recently added group animation gets the duration. After adding A then B,
        // this call changes B and leaves A as it was.
        lsoAnimationGroup.get(lsoAnimationGroup.size() - 1).setDisplayDurationUs(animationGroupDuration);
        lsoLayer.playAnimation(lsoAnimationGroup.get(lsoAnimationGroup.size() - 1));
    }

    public long getAnimationInDuration() {
        // Returns -1 when there is no layer; otherwise returns the stored value, which is 0 until
        // a setter runs.
        if (lsoLayer == null) return -1;
        return animationInDuration;
    }

    public long getAnimationOutDuration() {
        if (lsoLayer == null) return -1;
        return animationOutDuration;
    }

    public long getAnimationGroupDuration() {
        if (lsoLayer == null) return -1;
        return animationGroupDuration;
    }

    public int getAnimationInIndex() {
        if (lsoLayer == null) return -1;
        return animationInIndex;
    }

    public void setAnimationInIndex(int animationInWid) {
        this.animationInIndex = animationInWid;
    }

    public int getAnimationOutIndex() {
        return animationOutIndex;
    }

    public void setAnimationOutIndex(int animationOutWid) {
        this.animationOutIndex = animationOutWid;
    }

    public void removeAllGroupAnimation() {
        // Detaches every group animation from the layer, then empties the list so later duration
        // calls find nothing to change.
        if (lsoAnimationGroup.size() != 0) {
            for (int i = 0; i < lsoAnimationGroup.size(); i++) {
                lsoLayer.removeAnimation(lsoAnimationGroup.get(i));
            }
        }

        lsoAnimationGroup.clear();
    }

    public void removeAnimationIn() {
        if (lsoLayer == null)
            return;
        lsoLayer.removeAnimation(lsoAnimationIn);
        // Cleared after detaching so a later setLsoAnimationIn does not try to remove it again.
        lsoAnimationIn = null;
    }

    public void removeAnimationOut() {
        if (lsoLayer == null)
            return;
        lsoLayer.removeAnimation(lsoAnimationOut);
        lsoAnimationOut = null;
    }

    public LSOLayer getLsoConcatVideoLayer() {
        if (lsoLayer == null) return null;
        return lsoLayer;
    }

    public LSOAnimation getLsoAnimationIn() {
        if (lsoLayer == null) return null;
        return lsoAnimationIn;
    }

    public LSOAnimation getLsoAnimationOut() {
        if (lsoLayer == null) return null;
        return lsoAnimationOut;
    }

    public List<LSOAnimation> getLsoAnimationGroup() {
        if (lsoLayer == null) return null;
        return lsoAnimationGroup;
    }
}
