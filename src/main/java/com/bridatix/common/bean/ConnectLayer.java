/*
 * One clip of the main track: its player layer, source path and place in the track, plus the
 * per-clip editing state the player does not report back: background (blur, colour or picture),
 * the transition into the next clip and the key frames. Key frames are kept
 * sorted by their time inside the clip; each records position, opacity, rotation and scaled size,
 * and getValueAtTimeUs blends the two frames around a time onto the layer. A frame counts as
 * "at" a time within KEY_FRAME_RANGE_US of it, which is where the delete button shows.
 */
package com.bridatix.common.bean;

import com.bridatix.editvideo.manager.RecordKeyFrameOperation;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSOLayerPosition;

import java.util.ArrayList;
import java.util.List;

public class ConnectLayer extends LayerWrapper {
    public static final long KEY_FRAME_RANGE_US = 100 * 1000L;

    private String path;
    private int position;
    private float backgroundBlurLevel;
    private int backgroundColor = -1;
    private String backgroundPath = "";
    private long transitionDurationUs;
    private int transitionIndex;
    private String transitionPath = "";
    private final List<RecordKeyFrameOperation> keyFrames = new ArrayList<>();
    private boolean inKeyFrame;
    private OnPassKeyFrameListener onPassKeyFrameListener;
    private OnKeyFrameListener onKeyFrameListener;

    public ConnectLayer(LSOLayer lsoLayer, int position, String path) {
        super(lsoLayer);
        this.position = position;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Length of the clip on the track after cutting and speed change, in microseconds.
     */
    public long getDuration() {
        return lsoLayer.getThumbnailDurationUs();
    }

    /**
     * Width of the clip's thumbnail strip: Constant.PERBITMAP_SIZE pixels a second, counted in
     * tenths of a second. 2.35 s gives 2 * 192 + 3 * 19.2 = 441.
     */
    public int getThumbnailsWidth() {
        long duration = getDuration();
        int seconds = (int) (duration / 1000 / 1000);
        int tenths = (int) ((duration - seconds * 1000L * 1000) / 100 / 1000);
        return (int) (seconds * Constant.PERBITMAP_SIZE + tenths * (Constant.PERBITMAP_SIZE / 10.0f));
    }

    //region 背景
    public float getBackgroundBlurLevel() {
        return backgroundBlurLevel;
    }

    public void setBackgroundBlurLevel(float level) {
        backgroundBlurLevel = level;
        lsoLayer.setBackGroundBlurLevel(level);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        backgroundPath = "";
        lsoLayer.setBackGroundColor(color);
    }

    public String getBackgroundPath() {
        return backgroundPath;
    }

    /**
     * An empty path is ignored; any other path replaces the background colour.
     */
    public void setBackgroundPath(String path) {
        if (path == null || path.isEmpty()) {
            return;
        }
        backgroundPath = path;
        backgroundColor = -1;
        try {
            lsoLayer.setBackGroundBitmap(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region 转场
    /**
     * Replaces the transition at the end of this clip; play previews it at once.
     */
    public void setTransition(int index, String maskPath, long durationUs, boolean play) {
        transitionIndex = index;
        transitionPath = maskPath;
        transitionDurationUs = durationUs;
        lsoLayer.setTransitionMaskPath(maskPath);
        lsoLayer.setTransitionDurationUs(durationUs);
        if (play) lsoLayer.playTransition();
    }

    /**
     * Ignored while the clip has no transition.
     */
    public void changeTransitionDuration(long durationUs, boolean play) {
        if (transitionDurationUs == 0) {
            return;
        }
        transitionDurationUs = durationUs;
        lsoLayer.setTransitionDurationUs(durationUs);
        if (play) lsoLayer.playTransition();
    }

    public void cancelTransition() {
        lsoLayer.cancelTransition();
        transitionDurationUs = 0;
        transitionIndex = 0;
        transitionPath = "";
    }

    public long getTransitionDurationUs() {
        return transitionDurationUs;
    }

    public int getTransitionIndex() {
        return transitionIndex;
    }

    public String getTransitionPath() {
        return transitionPath;
    }
    //endregion

    //region 关键帧
    public boolean isHasKeyFrame() {
        return !keyFrames.isEmpty();
    }

    public boolean isInKeyFrame() {
        return inKeyFrame;
    }

    public List<RecordKeyFrameOperation> getKeyFrames() {
        return keyFrames;
    }

    /**
     * Records the layer's present values at timeUs (inside the clip). A frame already within range
     * of that time is overwritten, otherwise a new one is inserted in time order and reported.
     */
    public void setKeyFrame(long timeUs) {
        RecordKeyFrameOperation frame = new RecordKeyFrameOperation(timeUs, lsoLayer.getPositionX(), lsoLayer.getPositionY(),
                lsoLayer.getOpacityPercent(), lsoLayer.getRotation(), lsoLayer.getScaleWidth(), lsoLayer.getScaleHeight());
        int existing = indexAt(timeUs);
        if (existing != -1) {
            frame.atTimeUs = keyFrames.get(existing).atTimeUs;
            keyFrames.set(existing, frame);
            return;
        }
        int index = 0;
        while (index < keyFrames.size() && keyFrames.get(index).atTimeUs < timeUs) {
            index++;
        }
        keyFrames.add(index, frame);
        if (onKeyFrameListener != null) {
            onKeyFrameListener.onKeyFrameAdd(index, position, timeUs);
        }
        findKeyFrame(timeUs);
    }

    /**
     * Restores frames read from a draft, without telling the listeners.
     */
    public void loadKeyFrames(List<RecordKeyFrameOperation> frames) {
        keyFrames.clear();
        if (frames != null) {
            keyFrames.addAll(frames);
        }
    }

    /**
     * Applies the values at timeUs: those of the nearest frame before the first or after the last,
     * a linear blend of the two around it otherwise.
     */
    public void getValueAtTimeUs(long timeUs) {
        if (keyFrames.isEmpty()) {
            return;
        }
        RecordKeyFrameOperation a = keyFrames.get(0);
        RecordKeyFrameOperation b = a;
        float f = 0;
        if (timeUs >= keyFrames.get(keyFrames.size() - 1).atTimeUs) {
            a = b = keyFrames.get(keyFrames.size() - 1);
        } else if (timeUs > a.atTimeUs) {
            for (int i = 1; i < keyFrames.size(); i++) {
                if (keyFrames.get(i).atTimeUs >= timeUs) {
                    a = keyFrames.get(i - 1);
                    b = keyFrames.get(i);
                    f = (timeUs - a.atTimeUs) * 1.0f / Math.max(1, b.atTimeUs - a.atTimeUs);
                    break;
                }
            }
        }
        lsoLayer.setPosition(a.positionX + (b.positionX - a.positionX) * f, a.positionY + (b.positionY - a.positionY) * f);
        lsoLayer.setOpacityPercent(a.opacity + (b.opacity - a.opacity) * f);
        float rotation = a.rotation + (b.rotation - a.rotation) * f;
        lsoLayer.setTouchRotateAngle(rotation);
        lsoLayer.setRotation(rotation);
        lsoLayer.setScaledValue(a.scaleWidth + (b.scaleWidth - a.scaleWidth) * f, a.scaleHeight + (b.scaleHeight - a.scaleHeight) * f);
    }

    private int indexAt(long timeUs) {
        for (int i = 0; i < keyFrames.size(); i++) {
            if (Math.abs(keyFrames.get(i).atTimeUs - timeUs) <= KEY_FRAME_RANGE_US) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the frame at timeUs, or -1. The pass listener hears only changes:
     * true with the index on entering a frame's range, false with -1 on leaving it.
     */
    public int findKeyFrame(long timeUs) {
        if (keyFrames.isEmpty()) {
            inKeyFrame = false;
            return -1;
        }
        int index = indexAt(timeUs);
        if (index != -1 && !inKeyFrame) {
            inKeyFrame = true;
            if (onPassKeyFrameListener != null) onPassKeyFrameListener.onPassKeyFrame(true, index, position);
        } else if (index == -1 && inKeyFrame) {
            inKeyFrame = false;
            if (onPassKeyFrameListener != null) onPassKeyFrameListener.onPassKeyFrame(false, -1, position);
        }
        return index;
    }

    public void removeKeyFrame(int index) {
        if (index < 0 || index >= keyFrames.size()) {
            return;
        }
        RecordKeyFrameOperation removed = keyFrames.remove(index);
        inKeyFrame = false;
        if (onKeyFrameListener != null) {
            onKeyFrameListener.onKeyFrameDelete(index, position, removed.atTimeUs);
        }
        if (onPassKeyFrameListener != null) {
            onPassKeyFrameListener.onPassKeyFrame(false, -1, position);
        }
        if (keyFrames.isEmpty()) {
            resetLayer();
        }
    }

    /**
     * Drops every frame and puts the layer back to its untouched state.
     */
    public void deleteAllKeyFrame() {
        keyFrames.clear();
        inKeyFrame = false;
        resetLayer();
    }

    private void resetLayer() {
        lsoLayer.setRotation(0f);
        lsoLayer.setTouchRotateAngle(0f);
        lsoLayer.setOpacityPercent(1f);
        lsoLayer.resetScaleSize();
        lsoLayer.setPosition(LSOLayerPosition.CENTER);
    }

    public void setOnPassKeyFrameListener(OnPassKeyFrameListener onPassKeyFrameListener) {
        this.onPassKeyFrameListener = onPassKeyFrameListener;
    }

    public void setOnKeyFrameListener(OnKeyFrameListener onKeyFrameListener) {
        this.onKeyFrameListener = onKeyFrameListener;
    }

    /**
     * isPass is true on entering a key frame's range, false on leaving it or after a delete.
     */
    public interface OnPassKeyFrameListener {
        void onPassKeyFrame(boolean isPass, int keyFrameIndex, int position);
    }

    public interface OnKeyFrameListener {
        void onKeyFrameAdd(int keyFrameIndex, int position, long timeUs);

        void onKeyFrameDelete(int keyFrameIndex, int position, long timeUs);
    }
    //endregion
}
