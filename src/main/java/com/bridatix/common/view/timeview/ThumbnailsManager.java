/*
 * Lays out the clips of the main track as ThumbnailStrips in a ThumbnailsView and handles their
 * selection, trimming, transitions and key frame marks. The strips are packed left to right with
 * spaceX between them, a transition making the next strip overlap; the first kept pixel sits at
 * startX (half the screen, under the play head at scroll 0) plus the pixels trimmed from the
 * strips' left ends. So trimming a left end moves the start of the track right and trimming a
 * right end moves its end left, which the screen follows through OnLimitChangeListener; after
 * each change OnResetDistanceListener receives the resulting scroll range (start offset, end
 * offset + spaceX).
 */
package com.bridatix.common.view.timeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bridatix.common.bean.Constant;
import com.bridatix.common.util.MeasureUtil;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailsManager {
    public final List<ThumbnailStrip> thumbnailStrips = new ArrayList<>();
    private final ThumbnailsView thumbnailsView;
    private final int startX;
    private final int startTop;
    private final int stripHeight;
    private final int spaceX = 10;
    private final float handleWidth;
    private final float iconSize;
    private int totalWidth;
    private int checkedIndex = -1;
    /**
     * Pixels the current drag has moved the left or right end, reported when it stops.
     */
    private float onceDistanceLeft;
    private float onceDistanceRight;
    private int clipIndex = -1;

    private OnCheckedThumbnailStripListener onCheckedThumbnailStripListener;
    private OnLimitChangeListener onLimitChangeListener;
    private OnTransitionIconClickListener onTransitionIconClickListener;
    private OnTransitionDurationChangeListener onTransitionDurationChangeListener;
    private OnResetDistanceListener onResetDistanceListener;

    public ThumbnailsManager(Context context, ThumbnailsView thumbnailsView) {
        this.thumbnailsView = thumbnailsView;
        this.startX = MeasureUtil.getScreenWidth(context) / 2;
        this.startTop = MeasureUtil.dip2px(context, 18);
        this.stripHeight = MeasureUtil.dip2px(context, 48);
        this.handleWidth = MeasureUtil.dip2px(context, 12);
        this.iconSize = MeasureUtil.dip2px(context, 20);
    }

    public int getStartX() {
        return startX;
    }

    public float getHandleWidth() {
        return handleWidth;
    }

    /**
     * Width of the track from startX to the end of the last strip, plus spaceX; 0 without strips.
     */
    public int getTotalWidth() {
        return totalWidth;
    }

    public int getTotalHeight() {
        return startTop + stripHeight;
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public List<ThumbnailStrip> getThumbnailStrips() {
        return thumbnailStrips;
    }

    public ThumbnailStrip getThumbnailStripByIndex(int index) {
        return index >= 0 && index < thumbnailStrips.size() ? thumbnailStrips.get(index) : null;
    }

    /**
     * x of the strip's first kept pixel in the view, -1 when there is no such strip.
     */
    public float getScrollDistanceByIndex(int index) {
        ThumbnailStrip strip = getThumbnailStripByIndex(index);
        return strip == null ? -1 : strip.getThumbnailDstRectF().left;
    }

    //region 布局
    private void relayout() {
        float leftTrim = 0;
        for (ThumbnailStrip strip : thumbnailStrips) {
            leftTrim += strip.getLeftDistance();
        }
        float cursor = startX + leftTrim;
        for (ThumbnailStrip strip : thumbnailStrips) {
            strip.offsetTo(cursor - strip.getLeftDistance(), startTop);
            cursor = strip.getThumbnailDstRectF().right + spaceX - strip.getTransitionDistance();
        }
        int oldWidth = totalWidth;
        totalWidth = thumbnailStrips.isEmpty() ? 0 : (int) (lastRight() - startX + spaceX);
        if (oldWidth != totalWidth) {
            thumbnailsView.requestLayout();
        }
        thumbnailsView.invalidate();
    }

    private float lastRight() {
        return thumbnailStrips.get(thumbnailStrips.size() - 1).getThumbnailDstRectF().right;
    }

    /**
     * Tells the screen the new track width and scroll range.
     */
    private void notifyRange(boolean isInit) {
        if (onLimitChangeListener != null) {
            onLimitChangeListener.onTotalWidthChange(totalWidth, isInit);
        }
        if (onResetDistanceListener != null && !thumbnailStrips.isEmpty()) {
            float start = thumbnailStrips.get(0).getThumbnailDstRectF().left - startX;
            onResetDistanceListener.onRest(start, lastRight() - startX + spaceX);
        }
    }

    /**
     * Makes room for a clip's strip at index before its thumbnails arrive.
     */
    public void prepareAddThumbnailStrip(float width, int index) {
        if (width <= 0) width = Constant.PERBITMAP_SIZE;
        index = Math.max(0, Math.min(index, thumbnailStrips.size()));
        thumbnailStrips.add(index, new ThumbnailStrip(width, stripHeight));
        if (checkedIndex >= index) checkedIndex++;
        relayout();
        notifyRange(thumbnailStrips.size() == 1);
    }

    public void addBitmapToThumbnailStrip(Bitmap bitmap, int index) {
        ThumbnailStrip strip = getThumbnailStripByIndex(index);
        if (strip != null && bitmap != null) {
            strip.addBitmapToThumbnailStrip(bitmap);
            thumbnailsView.invalidate();
        }
    }

    /**
     * Marks the strip's thumbnails complete; true once every strip is, and the first has at least
     * one thumbnail.
     */
    public boolean loadOverThumbnailsBitmap(int index) {
        ThumbnailStrip strip = getThumbnailStripByIndex(index);
        if (strip != null) strip.setLoadOver(true);
        for (ThumbnailStrip s : thumbnailStrips) {
            if (!s.isLoadOver()) return false;
        }
        return !thumbnailStrips.isEmpty() && !thumbnailStrips.get(0).getThumbnail().isEmpty();
    }

    /**
     * Gives the clip at index a fresh strip (new source or speed); its transitions go.
     */
    public void replaceThumbnailStrip(int index, float width, float height) {
        if (getThumbnailStripByIndex(index) == null) return;
        ThumbnailStrip strip = new ThumbnailStrip(width > 0 ? width : Constant.PERBITMAP_SIZE, height > startTop ? height - startTop : stripHeight);
        strip.setChecked(thumbnailStrips.get(index).isChecked());
        thumbnailStrips.set(index, strip);
        if (index > 0) thumbnailStrips.get(index - 1).setTransition(0);
        relayout();
        notifyRange(index == 0);
    }

    public void deleteThumbnailStrip(int index) {
        if (getThumbnailStripByIndex(index) == null) return;
        thumbnailStrips.remove(index);
        if (index > 0) thumbnailStrips.get(index - 1).setTransition(0);
        checkedIndex = -1;
        for (ThumbnailStrip strip : thumbnailStrips) strip.setChecked(false);
        relayout();
        notifyRange(index == 0);
    }

    public void reverseThumbnails(int index) {
        ThumbnailStrip strip = getThumbnailStripByIndex(index);
        if (strip != null) {
            strip.reverse();
            thumbnailsView.invalidate();
        }
    }
    //endregion

    //region 裁剪
    /**
     * Keeps the clip at index from x (pixels from its start), as the player has cut it.
     */
    public void clipLeft(float x, int index) {
        ThumbnailStrip strip = getThumbnailStripByIndex(index);
        if (strip == null) return;
        clipLeftBy(x - strip.getLeftDistance(), index);
    }

    /**
     * Keeps the clip at index up to x (pixels from its start).
     */
    public void clipRight(float x, int index) {
        ThumbnailStrip strip = getThumbnailStripByIndex(index);
        if (strip == null) return;
        float right = strip.getThumbnailSrcRectF().width() - strip.getRightDistance();
        clipRightBy(x - right, index);
    }

    private float minWidth(ThumbnailStrip strip) {
        return Constant.PERBITMAP_SIZE + strip.getTransitionDistance();
    }

    /**
     * Moves the left end of the strip by dx (positive trims), within the clip and keeping at least
     * a second of it.
     */
    void clipLeftBy(float dx, int index) {
        ThumbnailStrip strip = getThumbnailStripByIndex(index);
        if (strip == null || dx == 0) return;
        float left = strip.getLeftDistance() + dx;
        float maxLeft = strip.getThumbnailSrcRectF().width() - strip.getRightDistance() - minWidth(strip);
        left = Math.max(0, Math.min(left, maxLeft));
        dx = left - strip.getLeftDistance();
        if (dx == 0) return;
        strip.setClipLeft(left);
        clipIndex = index;
        onceDistanceLeft += dx;
        relayout();
        if (onLimitChangeListener != null) onLimitChangeListener.onLeftChange(index, dx, onceDistanceLeft);
    }

    void clipRightBy(float dx, int index) {
        ThumbnailStrip strip = getThumbnailStripByIndex(index);
        if (strip == null || dx == 0) return;
        float width = strip.getThumbnailSrcRectF().width();
        float right = width - strip.getRightDistance() + dx;
        right = Math.max(strip.getLeftDistance() + minWidth(strip), Math.min(right, width));
        dx = right - (width - strip.getRightDistance());
        if (dx == 0) return;
        strip.setClipRight(right);
        clipIndex = index;
        onceDistanceRight += dx;
        relayout();
        if (onLimitChangeListener != null) onLimitChangeListener.onRightChange(index, dx, onceDistanceRight);
    }

    void prepareClip() {
        if (checkedIndex >= 0 && onLimitChangeListener != null) {
            onLimitChangeListener.onPrepare(checkedIndex);
        }
        onceDistanceLeft = 0;
        onceDistanceRight = 0;
    }

    /**
     * Ends a left trim; isEnd asks the screen to cut the clip too (a drag), false only moves its
     * limits (the clip was cut already).
     */
    public void stopClipLeft(boolean isEnd) {
        float distance = onceDistanceLeft;
        onceDistanceLeft = 0;
        if (onLimitChangeListener != null) onLimitChangeListener.onLeftChangeEnd(clipIndex, distance, isEnd);
        limitTransition(clipIndex);
        notifyRange(false);
    }

    public void stopClipRight(boolean isEnd) {
        float distance = onceDistanceRight;
        onceDistanceRight = 0;
        if (onLimitChangeListener != null) onLimitChangeListener.onRightChangeEnd(clipIndex, distance, isEnd);
        limitTransition(clipIndex);
        notifyRange(false);
    }

    /**
     * A transition may take at most half of a trimmed clip, less 0.1 s; longer ones are shortened
     * and reported.
     */
    private void limitTransition(int index) {
        for (int i = Math.max(0, index - 1); i <= index && i < thumbnailStrips.size() - 1; i++) {
            ThumbnailStrip strip = thumbnailStrips.get(i);
            if (!strip.isHasTransition()) continue;
            float width = Math.min(strip.getThumbnailDstRectF().width(), thumbnailStrips.get(i + 1).getThumbnailDstRectF().width());
            float max = (width - Constant.PERBITMAP_SIZE * 0.2f) / 2;
            if (strip.getTransitionDistance() > max && max > 0) {
                long duration = (long) (max / Constant.PERBITMAP_SIZE * 1000 * 1000);
                setTransitionStatus(i, duration);
                if (onTransitionDurationChangeListener != null) {
                    onTransitionDurationChangeListener.onTransitionChange(i, duration);
                }
            }
        }
    }
    //endregion

    //region 转场
    /**
     * Shows a transition of durationUs from the clip at index into the next one; the next strips
     * move left by the overlap.
     */
    public void setTransitionStatus(int index, long durationUs) {
        if (index < 0 || index >= thumbnailStrips.size() - 1) return;
        ThumbnailStrip strip = thumbnailStrips.get(index);
        float old = strip.getTransitionDistance();
        strip.setTransition(durationUs);
        relayout();
        if (onLimitChangeListener != null) onLimitChangeListener.onRightChangeEnd(index, old - strip.getTransitionDistance(), false);
        notifyRange(false);
    }

    public void removeTransitionStatus(int index) {
        ThumbnailStrip strip = getThumbnailStripByIndex(index);
        if (strip == null || !strip.isHasTransition()) return;
        float old = strip.getTransitionDistance();
        strip.setTransition(0);
        relayout();
        if (onLimitChangeListener != null) onLimitChangeListener.onRightChangeEnd(index, old, false);
        notifyRange(false);
    }

    void clickTransition(int index) {
        if (onTransitionIconClickListener != null) {
            onTransitionIconClickListener.onTransitionClick(index);
        }
    }
    //endregion

    //region 选中
    /**
     * Selects the strip at index, or unselects it when it is the selected one; the strip selected
     * before is unselected first.
     */
    public void checkThumbnailsStrip(int index) {
        if (index < 0 || index >= thumbnailStrips.size()) return;
        if (checkedIndex != -1 && checkedIndex != index && checkedIndex < thumbnailStrips.size()) {
            thumbnailStrips.get(checkedIndex).setChecked(false);
            if (onCheckedThumbnailStripListener != null) onCheckedThumbnailStripListener.onCancelChecked(checkedIndex);
        }
        ThumbnailStrip strip = thumbnailStrips.get(index);
        if (strip.isChecked()) {
            strip.setChecked(false);
            checkedIndex = -1;
            if (onCheckedThumbnailStripListener != null) onCheckedThumbnailStripListener.onCancelChecked(index);
        } else {
            strip.setChecked(true);
            checkedIndex = index;
            if (onCheckedThumbnailStripListener != null) onCheckedThumbnailStripListener.onChecked(index);
        }
        thumbnailsView.invalidate();
    }

    public void cancelCheck() {
        checkedIndex = -1;
        for (int i = 0; i < thumbnailStrips.size(); i++) {
            if (thumbnailStrips.get(i).isChecked()) {
                thumbnailStrips.get(i).setChecked(false);
                if (onCheckedThumbnailStripListener != null) onCheckedThumbnailStripListener.onCancelChecked(i);
            }
        }
        thumbnailsView.invalidate();
    }
    //endregion

    //region 关键帧
    /**
     * Marks a key frame on the strip at index, x pixels from the clip's start.
     */
    public void addKeyFrame(int index, float x) {
        ThumbnailStrip strip = getThumbnailStripByIndex(index);
        if (strip != null) {
            strip.addKeyFrame(x);
            thumbnailsView.invalidate();
        }
    }

    /**
     * Highlights key frame keyFrameIndex of the strip at index (-1 none).
     */
    public void setInKeyFrameStatus(int index, int keyFrameIndex) {
        ThumbnailStrip strip = getThumbnailStripByIndex(index);
        if (strip != null) {
            strip.setInKeyFrameIndex(keyFrameIndex);
            thumbnailsView.invalidate();
        }
    }

    /**
     * Removes key frame keyFrameIndex from the selected strip.
     */
    public void deleteKeyFrame(int keyFrameIndex) {
        ThumbnailStrip strip = getThumbnailStripByIndex(checkedIndex);
        if (strip != null) {
            strip.deleteKeyFrame(keyFrameIndex);
            thumbnailsView.invalidate();
        }
    }

    /**
     * Removes the key frames of the selected strip, or of every strip when none is selected.
     */
    public void deleteAllKeyFrame() {
        ThumbnailStrip strip = getThumbnailStripByIndex(checkedIndex);
        if (strip != null) {
            strip.deleteAllKeyFrame();
        } else {
            for (ThumbnailStrip s : thumbnailStrips) s.deleteAllKeyFrame();
        }
        thumbnailsView.invalidate();
    }
    //endregion

    //region 绘制与点击
    void draw(Canvas canvas, Paint paint) {
        for (ThumbnailStrip strip : thumbnailStrips) {
            if (!strip.isChecked()) strip.drawThumbnailStrip(canvas, paint);
        }
        for (ThumbnailStrip strip : thumbnailStrips) {
            if (strip.isChecked()) {
                strip.drawThumbnailStrip(canvas, paint);
                strip.drawCheckStatus(canvas, paint, handleWidth);
            }
        }
        for (int i = 0; i < thumbnailStrips.size() - 1; i++) {
            ThumbnailStrip strip = thumbnailStrips.get(i);
            if (strip.isChecked() || thumbnailStrips.get(i + 1).isChecked()) {
                strip.getTransitionRectF().setEmpty();
                continue;
            }
            strip.drawTransitionIcon(canvas, paint, iconSize);
        }
        for (ThumbnailStrip strip : thumbnailStrips) {
            strip.drawKeyFrames(canvas, paint, iconSize / 2);
        }
    }

    int whetherInThumbnailStrip(float x, float y) {
        for (int i = 0; i < thumbnailStrips.size(); i++) {
            if (thumbnailStrips.get(i).inThumbnailStrip(x, y)) return i;
        }
        return -1;
    }

    int whetherThumbnailTransition(float x, float y) {
        for (int i = 0; i < thumbnailStrips.size() - 1; i++) {
            if (thumbnailStrips.get(i).getTransitionRectF().contains(x, y)) return i;
        }
        return -1;
    }

    boolean whetherCheckedLeftHandle(float x, float y) {
        ThumbnailStrip strip = getThumbnailStripByIndex(checkedIndex);
        return strip != null && strip.inLeftHandle(x, y, handleWidth);
    }

    boolean whetherCheckedRightHandle(float x, float y) {
        ThumbnailStrip strip = getThumbnailStripByIndex(checkedIndex);
        return strip != null && strip.inRightHandle(x, y, handleWidth);
    }
    //endregion

    //region 监听
    public void setOnCheckedThumbnailStripListener(OnCheckedThumbnailStripListener listener) {
        this.onCheckedThumbnailStripListener = listener;
    }

    public void setOnLimitChangeListener(OnLimitChangeListener listener) {
        this.onLimitChangeListener = listener;
    }

    public void setOnTransitionIconClickListener(OnTransitionIconClickListener listener) {
        this.onTransitionIconClickListener = listener;
    }

    public void setOnTransitionDurationChangeListener(OnTransitionDurationChangeListener listener) {
        this.onTransitionDurationChangeListener = listener;
    }

    public void setOnResetDistanceListener(OnResetDistanceListener listener) {
        this.onResetDistanceListener = listener;
    }

    public interface OnCheckedThumbnailStripListener {
        void onChecked(int position);

        void onCancelChecked(int position);
    }

    /**
     * Distances are in pixels. The change callbacks report each step of a drag and its running
     * sum; the end callbacks the whole move, with isEnd true when the clip must be cut to match
     * and false when only the track's limits moved (a transition, or a cut the player already has).
     */
    public interface OnLimitChangeListener {
        void onLeftChange(int position, float distance, float totalDistance);

        void onRightChange(int position, float distance, float totalDistance);

        void onPrepare(int position);

        void onTotalWidthChange(int totalWidth, boolean isInit);

        void onLeftChangeEnd(int index, float xDistance, boolean isEnd);

        void onRightChangeEnd(int index, float xDistance, boolean isEnd);
    }

    public interface OnResetDistanceListener {
        /**
         * @param leftDistance  scroll offset of the track's first pixel
         * @param rightDistance scroll offset of its last pixel, plus spaceX
         */
        void onRest(float leftDistance, float rightDistance);
    }

    public interface OnTransitionIconClickListener {
        void onTransitionClick(int videoPosition);
    }

    public interface OnTransitionDurationChangeListener {
        /**
         * A trim shortened the transition after the clip at position to durationUs.
         */
        void onTransitionChange(int position, long durationUs);
    }
    //endregion
}
