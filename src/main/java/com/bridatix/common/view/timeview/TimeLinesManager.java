/*
 * Keeps the time line rows of the elements added over the main track, one row each, drawn by a
 * TimeLineView under the thumbnail strips. A bar starts at the view's x for time 0 (the left
 * limit, which follows the track's first pixel) plus its element's start in pixels
 * (Constant.PERBITMAP_SIZE a second) and is as long as the element lasts. Bars are placed from
 * the elements' own times whenever the limits change, so they follow trims of the clips. Taps,
 * handle drags and long-press moves on the view come back through the three listeners, with times
 * in seconds from the start of the composition.
 */
package com.bridatix.common.view.timeview;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.bridatix.common.bean.Constant;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.util.MeasureUtil;

import java.util.ArrayList;
import java.util.List;

public class TimeLinesManager {
    private final TimeLineView timeLineView;
    private final List<TimeLine> timeLines = new ArrayList<>();
    private final int rowHeight;
    private final int spaceY;
    private final int startTop;
    final float controlWidth;
    private final float textSize;
    private int totalWidth;
    private int entiretyLeftLimit;
    private int entiretyRightLimit;
    private OnTimeLineClickListener onTimeLineClickListener;
    private OnTimeLineLongClickListener onTimeLineLongClickListener;
    private OnTimeLineChangeListener onTimeLineChangeListener;

    public TimeLinesManager(TimeLineView timeLineView) {
        this.timeLineView = timeLineView;
        rowHeight = MeasureUtil.dip2px(timeLineView.getContext(), 22);
        spaceY = MeasureUtil.dip2px(timeLineView.getContext(), 4);
        startTop = spaceY;
        controlWidth = MeasureUtil.dip2px(timeLineView.getContext(), 10);
        textSize = MeasureUtil.dip2px(timeLineView.getContext(), 11);
        entiretyLeftLimit = MeasureUtil.getScreenWidth(timeLineView.getContext()) / 2;
    }

    public int getTotalWidth() {
        return totalWidth;
    }

    public void setTotalWidth(int totalWidth) {
        this.totalWidth = totalWidth;
        timeLineView.requestLayout();
    }

    public int getTotalHeight() {
        return startTop + timeLines.size() * (rowHeight + spaceY);
    }

    public List<TimeLine> getTimeLines() {
        return timeLines;
    }

    /**
     * x of time 0 (the track's first pixel) in the view.
     */
    public void setEntiretyLeftLimit(int entiretyLeftLimit, boolean firstFrameMinScroll) {
        this.entiretyLeftLimit = entiretyLeftLimit;
        relayout();
    }

    /**
     * x of the end of the composition in the view.
     */
    public void setEntiretyRightLimit(int entiretyRightLimit) {
        this.entiretyRightLimit = entiretyRightLimit;
        timeLineView.invalidate();
    }

    /**
     * The clips were trimmed by distance pixels; the bars are placed again from their elements'
     * times.
     */
    public void updateTimeLineStartTimeMapStrip(float distance, boolean isFirst) {
        relayout();
    }

    private void relayout() {
        for (int i = 0; i < timeLines.size(); i++) {
            TimeLine timeLine = timeLines.get(i);
            TotalLayer layer = timeLine.getTotalLayer();
            float left = entiretyLeftLimit + toPx(layer.getStartTime());
            float top = startTop + i * (rowHeight + spaceY);
            timeLine.getBody().set(left, top, left + Math.max(controlWidth, toPx(layer.getDurationTime())), top + rowHeight);
        }
        timeLineView.invalidate();
    }

    private static float toPx(long timeUs) {
        return timeUs / 1000f / 1000f * Constant.PERBITMAP_SIZE;
    }

    float toSecond(float x) {
        return Math.max(0, (x - entiretyLeftLimit) / Constant.PERBITMAP_SIZE);
    }

    int getEntiretyLeftLimit() {
        return entiretyLeftLimit;
    }

    int getEntiretyRightLimit() {
        return entiretyRightLimit;
    }

    /**
     * Adds a row for an element whose bar starts at startX.
     */
    public void addTimeLine(TotalLayer totalLayer, float startX, String type) {
        if (totalLayer == null) return;
        TimeLine timeLine = new TimeLine(totalLayer, type);
        float top = startTop + timeLines.size() * (rowHeight + spaceY);
        timeLine.getBody().set(startX, top, startX + Math.max(controlWidth, toPx(totalLayer.getDurationTime())), top + rowHeight);
        timeLines.add(timeLine);
        timeLineView.requestLayout();
        timeLineView.invalidate();
    }

    public void deleteTimeLine(TotalLayer totalLayer) {
        for (int i = 0; i < timeLines.size(); i++) {
            if (timeLines.get(i).getTotalLayer() == totalLayer) {
                timeLines.remove(i);
                relayout();
                timeLineView.requestLayout();
                return;
            }
        }
    }

    /**
     * Unselects every row without telling the listener.
     */
    public void clearCheck() {
        for (TimeLine timeLine : timeLines) {
            timeLine.setCheckBody(false);
            timeLine.setLongPress(false);
        }
        timeLineView.invalidate();
    }

    /**
     * Selects (or unselects) the row at index, the others unselected, without telling the
     * listener.
     */
    public void setCheckBodyByIndex(int index, boolean isSelect) {
        for (int i = 0; i < timeLines.size(); i++) {
            timeLines.get(i).setCheckBody(i == index && isSelect);
        }
        timeLineView.invalidate();
    }

    TimeLine getCheckedTimeLine() {
        for (TimeLine timeLine : timeLines) {
            if (timeLine.isCheckBody()) return timeLine;
        }
        return null;
    }

    TimeLine findTimeLine(float x, float y) {
        for (TimeLine timeLine : timeLines) {
            if (timeLine.getBody().contains(x, y)) return timeLine;
        }
        return null;
    }

    /**
     * A tap on a row selects it, a tap on the selected row or on no row unselects.
     */
    void onTap(TimeLine timeLine) {
        if (timeLine == null || timeLine.isCheckBody()) {
            clearCheck();
            if (onTimeLineClickListener != null) onTimeLineClickListener.onCancelChecked(timeLine);
            return;
        }
        setCheckBodyByIndex(timeLines.indexOf(timeLine), true);
        if (onTimeLineClickListener != null) onTimeLineClickListener.onClickTimeLine(timeLine);
    }

    void draw(Canvas canvas, Paint paint) {
        for (TimeLine timeLine : timeLines) {
            timeLine.draw(canvas, paint, controlWidth, textSize);
        }
    }

    OnTimeLineLongClickListener getOnTimeLineLongClickListener() {
        return onTimeLineLongClickListener;
    }

    OnTimeLineChangeListener getOnTimeLineChangeListener() {
        return onTimeLineChangeListener;
    }

    public void setOnTimeLineClickListener(OnTimeLineClickListener listener) {
        this.onTimeLineClickListener = listener;
    }

    public void setOnTimeLineLongClickListener(OnTimeLineLongClickListener listener) {
        this.onTimeLineLongClickListener = listener;
    }

    public void setOnTimeLineChangeListener(OnTimeLineChangeListener listener) {
        this.onTimeLineChangeListener = listener;
    }

    public interface OnTimeLineClickListener {
        void onClickTimeLine(TimeLine timeLine);

        /**
         * The row was unselected by a tap; null when the tap hit no row.
         */
        void onCancelChecked(TimeLine timeLine);
    }

    public interface OnTimeLineLongClickListener {
        void onLongClickTimeLine(TimeLine timeLine);

        void onLongClickStop(TimeLine timeLine);

        /**
         * The row was dragged to span minSecond to maxSecond.
         */
        void onSuccessChange(TimeLine timeLine, float minSecond, float maxSecond);
    }

    public interface OnTimeLineChangeListener {
        /**
         * A handle drag ended: the row went from oldStartSecond..oldEndSecond to
         * startSecond..endSecond.
         */
        void onChangeStop(TimeLine timeLine, float oldStartSecond, float oldEndSecond, float startSecond, float endSecond);

        void onDelete(TimeLine timeLine, int index);

        /**
         * The row is being changed by a drag.
         */
        void onChangeTimeLine(TimeLine timeLine);
    }
}
