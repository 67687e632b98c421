/*
 * Keeps the timeline bars of an editing view as rectangles and converts their pixel extents to
 * seconds, at perBitmapWidth pixels per second measured from entiretyLeftLimit. A new bar is
 * clamped to the left and right limits and pushed down row by row until it overlaps nothing.
 * updateLimit then gives it drag limits from its neighbours on the same row, and totalHeight grows
 * to fit the lowest row. Selection is tracked by checkRectFPosition. Dragging is tracked by
 * longpressIndex: call longpressStatus first, then offsetALl while moving, then cleanLongPress on
 * release, which either restores the bar or reports the move. Visible changes end with invalidate
 * or requestLayout on the owning view.
 */
package com.lansosdk.edit.manager;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.lansosdk.edit.widget.EditTimeLine;
import com.lansosdk.edit.widget.EditTimeLineView;
import com.lansosdk.edit.widget.EditTotalLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间线管理类
 */
public class EditTimeLinesManager {

    /**
     * Top y of the first row; every new bar starts here before adjustTimeLineRectF moves it down.
     */
    public int startTop = 10;      //时间线绘制起始位置
    public int bodyHeight = 77;   //时间线身体高度
    /**
     * Added to the bar height when a new bar is pushed to the next row, and kept as a margin below
     * the lowest bar in totalHeight.
     */
    public int spaceY = 20;  //时间线间距
    /**
     * Copied into each bar only when it is created, so later changes do not reach existing bars.
     */
    public int spaceX = 10;   //时间线控制器左右间距
    private EditTimeLineView editTimeLineView;
    private int totalWidth;     //时间线总宽度
    /**
     * Only ever raised, by calculateHeight; it never shrinks when bars are deleted.
     */
    private int totalHeight;    //时间线总高度
    /**
     * Stays 0 until setControlSize is called; copied into each new bar.
     */
    private int controlWidth = 0;
    private int bodyBorderWidth = 0;
    /**
     * A value of 0 counts as unset when new bars are clamped, yet it is always the origin of the
     * pixel-to-time conversions.
     */
    private int entiretyLeftLimit = 0;  //编辑视频时间线整体活动区域左边界限制值
    private int entiretyRightLimit = 0;

    private boolean hasOneRectFCheck = false; //是否有时间线处于选择状态
    /**
     * Index into timeLines of the selected bar, or -1; getCurrentTimeLine, offsetLeft and
     * offsetRight index with it directly, so they need a selection.
     */
    private int checkRectFPosition = -1;
    private List<EditTimeLine> timeLines = new ArrayList<>();   //时间线控制器列表
    /**
     * Scratch list that every updateLimit call clears and refills.
     */
    private List<EditTimeLine> sameRowTimeLines = new ArrayList<>();    //同一高度的时间线集合
    /**
     * Values copied from the long-pressed bar at longpressStatus; cleanLongPress moves the bar
     * back to them when the drop overlaps another bar, then empties them.
     */
    private RectF lastRectF = new RectF();  //记录时间线进入长按状态之前的位置信息

    /**
     * Pixels per second of media time; for example, a bar starting 384 px right of
     * entiretyLeftLimit starts at 2.0 s.
     */
    private int perBitmapWidth = 192;    //每个图片的固定宽度
    /**
     * Sum of all distanceX values passed to offsetALl since longpressStatus; cleanLongPress
     * divides it by perBitmapWidth to report the move in seconds.
     */
    private float totalOffsetDistanceX = 0;    //移动距离总偏差
    private float totalOffsetDistanceY = 0;
    private OnTimeLineClickListener onTimeLineClickListener;   //时间线状态监听
    private OnTimeLineChangeListener onTimeLineChangeListener;  //时间线调整偏移事件监听
    private OnTimeLineLongClickListener onTimeLineLongClickListener;  //长按事件监听
    /**
     * Index of the bar being dragged, or -1; offsetALl moves only this bar and hasIntersects skips
     * it.
     */
    private int longpressIndex = -1;


    public EditTimeLinesManager(EditTimeLineView timeLineView) {
        this.editTimeLineView = timeLineView;
    }

    public int getTotalWidth() {
        return totalWidth;
    }

    public void setTotalWidth(int totalWidth) {
        this.totalWidth = totalWidth;
        editTimeLineView.requestLayout();
    }

    public int getTotalHeight() {
        return totalHeight;
    }

    public void setTotalHeight(int totalHeight) {
        this.totalHeight = totalHeight;
    }

    /**
     * 时间线身体高度
     *
     * @param height
     */
    public void setBodyHeight(int height) {
        this.bodyHeight = height;
    }

    /**
     * 设置控制器大小
     *
     * @param controlWidth     控制器宽度
     * @param bodyBorderWidth  身体描边宽度
     */
    public void setControlSize(int controlWidth, int bodyBorderWidth) {
        this.controlWidth = controlWidth;
        this.bodyBorderWidth = bodyBorderWidth;
    }

    /**
     * 设置编辑视频时间线整体活动区域左边界值
     *
     * @param entiretyLeftLimit
     */
    public void setEntiretyLeftLimit(int entiretyLeftLimit, boolean changeSelfOffet) {
        // An unchanged value returns at once, with no redraw and no callbacks.
        if (this.entiretyLeftLimit == entiretyLeftLimit) return;
        this.entiretyLeftLimit = entiretyLeftLimit;
        if (timeLines == null || timeLines.size() == 0) {
            editTimeLineView.invalidate();
            return;
        }
        if (changeSelfOffet) { // 时间线偏移至整体可视区域内
            // Walks backwards so that removing the bar at i does not shift the indexes still to be
            // visited. Bars starting left of the new limit are moved to it and reported through
            // onChangeStop with their new times. Bars whose right edge is at or left of the limit
            // are handed to onDelete with their old index.
            for (int i = timeLines.size() - 1; i >= 0; i--) {
                if (timeLines.get(i).getBody().left < entiretyLeftLimit) {
                    timeLines.get(i).offsetLeftTo(entiretyLeftLimit);
                    if (onTimeLineChangeListener != null) {
                        onTimeLineChangeListener.onChangeStop(timeLines.get(i), getTimeLineStartTimeByIndex(i), getTimeLineEndTimeByIndex(i));
                    }
                }

                if (timeLines.get(i).getBody().right <= entiretyLeftLimit) {
                    EditTimeLine removed = timeLines.get(i);
                    deleteTimeLine(i);
                    if (onTimeLineChangeListener != null) {
                        onTimeLineChangeListener.onDelete(removed, i);
                    }
                }
            }
        }
        editTimeLineView.invalidate();
    }

    /**
     * 设置编辑视频时间线整体活动区域右边界值
     *
     * @param entiretyRightLimit
     */
    public void setEntiretyRightLimit(int entiretyRightLimit) {
        if (this.entiretyRightLimit == entiretyRightLimit) return;
        this.entiretyRightLimit = entiretyRightLimit;
        if (timeLines == null || timeLines.size() == 0) {
            editTimeLineView.invalidate();
            return;
        }
        // Unlike the left limit, this always adjusts bars. A bar running past the limit is moved
        // back with offsetRightTo and reported. If it still starts at or right of the limit, it is
        // removed from the list and passed to onDelete.
        for (int i = timeLines.size() - 1; i >= 0; i--) {
            if (timeLines.get(i).getBody().right > entiretyRightLimit) {
                timeLines.get(i).offsetRightTo(entiretyRightLimit);
                if (onTimeLineChangeListener != null) {
                    onTimeLineChangeListener.onChangeStop(timeLines.get(i), getTimeLineStartTimeByIndex(i), getTimeLineEndTimeByIndex(i));
                }
                if (timeLines.get(i).getBody().left >= entiretyRightLimit) {
                    EditTimeLine removed = timeLines.get(i);
                    deleteTimeLine(i);
                    if (onTimeLineChangeListener != null) {
                        onTimeLineChangeListener.onDelete(removed, i);
                    }
                }
            }
        }
        editTimeLineView.invalidate();
    }

    public int getEntiretyLeftLimit() {
        return entiretyLeftLimit;
    }

    public int getEntiretyRightLimit() {
        return entiretyRightLimit;
    }

    public boolean isHasOneRectFCheck() {
        return hasOneRectFCheck;
    }

    public int getCheckRectFPosition() {
        return checkRectFPosition;
    }

    public int getPerBitmapWidth() {
        return perBitmapWidth;
    }

    public List<EditTimeLine> getTimeLines() {
        return timeLines;
    }

    public EditTimeLine getCurrentTimeLine() {
        // With no selection the index is -1, and ArrayList.get throws; use
        // getCheckTimeLineByPosition when a null result is preferred.
        return timeLines.get(checkRectFPosition);
    }

    public RectF getBodyRectF(int index) {
        return timeLines.get(index).getBody();
    }

    public EditTimeLine getTimeLine(int index) {
        return timeLines.get(index);
    }

    /**
     * 获取指定时间线开始时间
     *
     * @param index
     * @return
     */
    public float getTimeLineStartTimeByIndex(int index) {
        // Seconds are (left - entiretyLeftLimit) / perBitmapWidth in float arithmetic; with a
        // limit of 10 and left 394 that gives 384 / 192 = 2.0. Only -1 maps to -1; any other
        // out-of-range index throws.
        if (index != -1) {
            return (timeLines.get(index).getBody().left - entiretyLeftLimit) / perBitmapWidth;
        }
        return -1;
    }

    /**
     * 获取指定时间线结束时间
     *
     * @param index
     * @return
     */
    public float getTimeLineEndTimeByIndex(int index) {
        if (index != -1) {
            // Same conversion on the right edge; with limit 10 and right 586 the result is 576 /
            // 192 = 3.0.
            return (timeLines.get(index).getBody().right - entiretyLeftLimit) / perBitmapWidth;
        }
        return -1;
    }

    /**
     * 获取选中时间线开始时间
     *
     * @return
     */
    public float getTimeLineStartTime() {
        // Same conversion as getTimeLineStartTimeByIndex, applied to the selected bar; -1 when
        // nothing is selected.
        if (getCheckRectFPosition() != -1) {
            return (timeLines.get(checkRectFPosition).getBody().left - entiretyLeftLimit) / perBitmapWidth;
        }
        return -1;
    }

    /**
     * 获取选中时间线结束时间
     *
     * @return
     */
    public float getTimeLineEndTime() {
        if (getCheckRectFPosition() != -1) {
            return (timeLines.get(checkRectFPosition).getBody().right - entiretyLeftLimit) / perBitmapWidth;
        }
        return -1;
    }

    /**
     * 判断事件坐标点是否表中某一时间线中
     *
     * @param x
     * @param y
     */
    public int whetherInTimeLines(float x, float y) {
        // The first bar in list order wins, so where bars overlap the one added earlier is
        // reported; -1 when no body contains the point.
        int index = -1;
        for (int i = 0; i < timeLines.size(); i++) {
            if (timeLines.get(i).whetherInBodyRectF(x, y)) {
                index = i;
                break;
            }
        }
        return index;
    }

    public boolean whetherInTimeLinesByIndex(float x, float y, int index) {
        // Out-of-range indexes, including -1, give false instead of throwing; the two control
        // checks below follow the same rule.
        if (index >= 0 && index < timeLines.size()) {
            return timeLines.get(index).getBody().contains(x, y);
        }
        return false;
    }

    public boolean whetherInLeftControlByIndex(float x, float y, int index) {
        if (index >= 0 && index < timeLines.size()) {
            return timeLines.get(index).whetherInLeftRectF(x, y);
        }
        return false;
    }

    public boolean whetherInRightControlByIndex(float x, float y, int index) {
        if (index >= 0 && index < timeLines.size()) {
            return timeLines.get(index).whetherInRightRectF(x, y);
        }
        return false;
    }

    /**
     * 绘制时间线列表
     *
     * @param canvas
     * @param paint
     */
    public void drawTimeLines(Canvas canvas, Paint paint) {
        // Bodies not being dragged are drawn first, and the dragged body is drawn after them so it
        // stays on top while moving.
        for (EditTimeLine timeLine : timeLines) {
            if (!timeLine.isLongPress()) {
                timeLine.showBody(canvas, paint);
            }
        }
        for (EditTimeLine timeLine : timeLines) {
            if (timeLine.isLongPress()) {
                timeLine.showBody(canvas, paint);
            }
        }
        // Controls and info text are drawn after all bodies so that no body covers another bar's
        // handles or labels.
        for (EditTimeLine timeLine : timeLines) {
            timeLine.showControl(canvas, paint);
        }
        for (EditTimeLine timeLine : timeLines) {
            timeLine.showTimeLineInfo(canvas, paint);
        }
    }

    /**
     * 添加时间线对象
     *
     * @param totalLayer 时间线相绑定的layer对象
     * @param fps        每秒时长对应的宽度
     * @param startX     时间线绘制在X轴的初始位置
     * @param type       时间线类型
     */
    public void addTimeLine(EditTotalLayer totalLayer, int fps, float startX, String type) {
        // A null layer or an empty type adds nothing.
        if (totalLayer == null || type.isEmpty()) return;
        totalLayer.getStartTime();
        long et = totalLayer.getDurationTime();
        RectF newRectF = new RectF();
        //按时长（秒）换算时间线长度
        newRectF.left = startX;
        newRectF.top = startTop;
        // Duration is in microseconds and fps is pixels per second; for example, 3,000,000 µs at
        // fps 192 gives a width of 3 × 192 = 576 px.
        newRectF.right = newRectF.left + (et * 1.0f / 1000 / 1000) * fps;
        newRectF.bottom = newRectF.top + bodyHeight;
        addTimeLine(newRectF, type, totalLayer);
    }

    /**
     * 添加时间线对象
     *
     * @param newRectF
     */
    private void addTimeLine(RectF newRectF, String type, EditTotalLayer totalLayer) {
        boolean beyond = false;
        // Clamping applies only to rectangles wider than 10 px, and a limit of 0 is treated as
        // unset.
        if (newRectF != null && newRectF.width() > 10) {
            // A bar spanning both limits is cut to exactly the allowed range, so the two checks
            // below then change nothing.
            if (entiretyLeftLimit != 0 && entiretyRightLimit != 0 && newRectF.left <= entiretyLeftLimit && newRectF.right >= entiretyRightLimit) {
                beyond = true;
                newRectF.left = entiretyLeftLimit;
                newRectF.right = entiretyRightLimit;
            }
            if (entiretyLeftLimit != 0 && newRectF.left < entiretyLeftLimit) {
                beyond = true;
                newRectF.left = entiretyLeftLimit;
            }

            if (entiretyRightLimit != 0 && newRectF.right > entiretyRightLimit) {
                beyond = true;
                newRectF.right = entiretyRightLimit;
            }
        }
        // Resets the row so that placement always searches downward from the first row.
        newRectF.top = startTop;
        adjustTimeLineRectF(newRectF);
        EditTimeLine timeLine = new EditTimeLine(newRectF);
        timeLine.setTotalLayer(totalLayer);
        timeLine.setType(type);
        timeLine.setSpaceX(spaceX);
        timeLine.setSpaceY(spaceY);
        timeLine.setControlSize(controlWidth, bodyBorderWidth);
        // The left limit is always passed on, even when it is 0; the right limit is passed on only
        // when it is set.
        if (entiretyLeftLimit >= 0) {
            timeLine.setLeftLimit(entiretyLeftLimit);
        }
        if (entiretyRightLimit != 0) {
            timeLine.setRightLimit(entiretyRightLimit);
        }
        timeLines.add(timeLine);
        // Drag limits are computed only after the bar is in the list and on its final row, so
        // neighbours on that row see it.
        updateLimit(timeLines.size() - 1);
        calculateHeight();
        // calculateHeight updates the other bars only when the height grows, so the new bar gets
        // the current height here.
        timeLine.setEndBottom(totalHeight);
        editTimeLineView.invalidate();
        // onChangeStop fires only when clamping changed the rectangle, so listeners learn the
        // times that were cut.
        if (beyond && onTimeLineChangeListener != null) {
            onTimeLineChangeListener.onChangeStop(timeLine, getTimeLineStartTimeByIndex(timeLines.size() - 1), getTimeLineEndTimeByIndex(timeLines.size() - 1));
        }
    }

    /**
     * 删除指定时间线
     *
     * @param layer
     */
    public void deleteTimeLine(EditTotalLayer layer) {
        // The bar is found by layer identity; an unknown or null layer does nothing.
        int index = getTimeLineIndex(layer);
        if (index != -1) deleteTimeLine(index);
    }

    /*
     * 删除指定时间线对象
     * @param index
     */
    public void deleteTimeLine(int index) {
        if (index != -1 && index < timeLines.size()) {
            // Deleting the selected bar also clears the selection, so no stale index points at a
            // missing bar.
            if (checkRectFPosition == index) { // 存在选中状态下的时间线对象被删除
                checkRectFPosition = -1;
                hasOneRectFCheck = false;
            } else if (checkRectFPosition > index) {
                checkRectFPosition--;
            }
            timeLines.remove(index);
            editTimeLineView.invalidate();
        }
    }

    /**
     * 更新指定时间线开始时间和结束时间
     *
     * @param st
     * @param et
     * @param layer
     */
    public void upDateTimeLine(long st, long et, EditTotalLayer layer) {
        int index = getTimeLineIndex(layer);
        if (index != -1 && index < timeLines.size()) {
            // Microseconds become pixels at perBitmapWidth per second; for example, st = 1,500,000
            // gives 1.5 × 192 = 288 px.
            float left = st * 1.0f / 1000 / 1000 * perBitmapWidth;
            float right = et * 1.0f / 1000 / 1000 * perBitmapWidth;
            upDateTimeLine(left, right, index);
        }
    }

    /**
     * 更新指定时间线开始时间和结束时间
     *
     * @param left  时间线左起始位置
     * @param right 时间线右结束位置
     * @param index 时间线对象索引
     */
    public void upDateTimeLine(float left, float right, int index) {
        if (index != -1 && index < timeLines.size()) {
            // Both edges are given relative to entiretyLeftLimit and are shifted by it here
            // before the body is updated.
            timeLines.get(index).updateBody(entiretyLeftLimit + left, entiretyLeftLimit + right);
            editTimeLineView.invalidate();
        }
    }

    /**
     * 时间线适配图片条带
     *
     * @param mapStripLeft 图片条带起始X轴位置
     */
    public void updateTimeLineMapStrip(float mapStripLeft) {
        for (int i = 0; i < timeLines.size(); i++) {
            // Start and duration are rebuilt in microseconds from the body relative to the strip's
            // left edge. For example, a bar at left 296 with the strip at 200 gives 96 / 192 ×
            // 1,000,000 = 500,000. A width of 384 gives 2,000,000.
            float offsetCurrent = timeLines.get(i).getBody().left - mapStripLeft;
            float widthCurrent = timeLines.get(i).getBody().width();
            float startTime = (offsetCurrent / perBitmapWidth) * 1000 * 1000;
            float durationTime = (widthCurrent / perBitmapWidth) * 1000 * 1000;
            timeLines.get(i).getTotalLayer().setCutDuration((long) startTime, (long) durationTime);
        }
    }

    /** 根据EditTotalLayer对象来获取时间线列表索引位置 **/
    private int getTimeLineIndex(EditTotalLayer layer) {
        int index = -1;
        if (layer != null) {
            for (int i = 0; i < timeLines.size(); i++) {
                // Matches by reference, not equals, and returns the first hit; -1 for a null layer
                // or no match.
                if (timeLines.get(i).getTotalLayer() == layer) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * 根据与时间线交集重新绘制时间线的位置
     *
     * @param newRectF
     */
    private void adjustTimeLineRectF(RectF newRectF) {
        // Collects the existing bodies that overlap the new rectangle. Each overlap moves it down
        // by one row (height + spaceY), and the method recurses on the new position. The loop ends
        // on the first row where nothing overlaps: with startTop 10, height 77 and spaceY 20 the
        // candidate tops are 10, 107, 204 and so on. RectF.intersects is strict, so bars that only
        // touch edges can share a row.
        List<RectF> smallBottomIntersects = new ArrayList<>();
        if (timeLines.size() != 0) {
            for (int i = 0; i < timeLines.size(); i++) {
                if (RectF.intersects(getBodyRectF(i), newRectF)) {
                    smallBottomIntersects.add(getBodyRectF(i));
                }
            }
        }
        if (smallBottomIntersects.size() != 0) {
            for (RectF rect : smallBottomIntersects) {
                if (RectF.intersects(rect, newRectF)) {
                    newRectF.offset(0, newRectF.height() + spaceY);
                    adjustTimeLineRectF(newRectF);
                }
            }
        }
    }

    /**
     * 判断指定矩形是否与时间线有交集
     *
     * @param rectF
     * @return
     */
    private boolean hasIntersects(RectF rectF) {
        boolean isIntersects = false;
        for (int i = 0; i < timeLines.size(); i++) {
            // Overlap is checked only while a long press is active, and the dragged bar itself is
            // skipped; with no long press this always returns false.
            if (longpressIndex != -1 && i != longpressIndex) {
                if (RectF.intersects(timeLines.get(i).getBody(), rectF)) {
                    isIntersects = true;
                    break;
                }
            }
        }
        return isIntersects;
    }

    /**
     * 计算时间线控制器整体高度
     */
    private void calculateHeight() {
        // An empty list leaves totalHeight as it was.
        if (timeLines.size() == 0) return;
        int maxBottom = 0;
        for (EditTimeLine timeLine : timeLines) {
            if (timeLine.getBody().bottom > maxBottom) {
                maxBottom = (int) timeLine.getBody().bottom;
            }
        }
        // The height only grows: the lowest bottom plus spaceY. For example, bottoms up to 184
        // with spaceY 20 make 204. Every bar then gets the new height as its end bottom, and the
        // view is asked to lay out again.
        if (maxBottom != 0 && totalHeight < maxBottom + spaceY) {
            this.totalHeight = maxBottom + spaceY;
            for (int i = 0; i < timeLines.size(); i++) {
                timeLines.get(i).setEndBottom(totalHeight);
            }
            editTimeLineView.requestLayout();
        }
    }

    /**
     * 时间线清空选中
     */
    public void clearCheck() {
        // Clears every bar, not just the indexed one, and fires no callbacks.
        for (EditTimeLine timeLine : timeLines) {
            if (timeLine.isCheckBody()) {
                timeLine.setCheckBody(false);
            }
        }
        hasOneRectFCheck = false;
        checkRectFPosition = -1;
        editTimeLineView.invalidate();
    }

    /**
     * 时间线清空选中
     *
     * @param isCallBack 是否回调
     */
    public void clearCheck(boolean isCallBack) {
        for (EditTimeLine timeLine : timeLines) {
            if (timeLine.isCheckBody()) {
                timeLine.setCheckBody(false);
                // With isCallBack true, each bar that was selected is passed to onClickTimeLine as
                // it is cleared.
                if (isCallBack && onTimeLineClickListener != null) {
                    onTimeLineClickListener.onClickTimeLine(timeLine);
                }
            }
        }
        hasOneRectFCheck = false;
        checkRectFPosition = -1;
        editTimeLineView.invalidate();
    }

    /**
     * 获取时间线选择状态下的时间线对象
     *
     * @return
     */
    public EditTimeLine getCheckTimeLineByPosition() {
        // Returns null instead of throwing when there is no selection or the stored index is past
        // the end of the list.
        if (checkRectFPosition == -1 || checkRectFPosition >= timeLines.size()) return null;
        return timeLines.get(checkRectFPosition);
    }

    /**
     * 选中状态下向左移动指定距离
     *
     * @param distanceX 横向移动距离
     */
    public void offsetLeft(float distanceX) {
        // Needs a selection, or ArrayList.get throws. The bar applies the movement itself, and
        // listeners hear of it only when the bar reports clipping is enabled; offsetRight works
        // the same way.
        EditTimeLine selectTimeLine = timeLines.get(checkRectFPosition);
        selectTimeLine.offsetLeft(distanceX);
        if (onTimeLineChangeListener != null && selectTimeLine.isClipEnable()) {
            onTimeLineChangeListener.onChangeTimeLine(timeLines.get(checkRectFPosition));
        }
    }

    /**
     * 选中状态下向右移动指定距离
     *
     * @param distanceX 横向移动距离
     */
    public void offsetRight(float distanceX) {
        EditTimeLine selectTimeLine = timeLines.get(checkRectFPosition);
        selectTimeLine.offsetRight(distanceX);
        if (onTimeLineChangeListener != null && selectTimeLine.isClipEnable()) {
            onTimeLineChangeListener.onChangeTimeLine(timeLines.get(checkRectFPosition));
        }
    }

    /**
     * 整体偏移
     *
     * @param distanceX 横向偏移距离
     * @param distanceY 竖向偏移距离
     */
    public boolean offsetALl(float distanceX, float distanceY) {
        // Returns false without moving anything when no long press is active.
        if (longpressIndex == -1 || longpressIndex >= timeLines.size()) return false;
        boolean isOffsetSuccess = timeLines.get(longpressIndex).offsetAll(distanceX, distanceY);
        // The totals add up every requested distance, even when the bar reports the move did not
        // succeed. The long-click listener is notified on every call.
        totalOffsetDistanceX += distanceX;
        totalOffsetDistanceY += distanceY;
        if (onTimeLineLongClickListener != null) {
            onTimeLineLongClickListener.onLongClickTimeLine(timeLines.get(longpressIndex));
        }
        return isOffsetSuccess;
    }

    /**
     * 通过索引设置指定时间线的选中状态
     *
     * @param index
     * @param isSelect
     */
    public void setCheckBodyByIndex(int index, boolean isSelect) {
        // Clearing all bars first keeps at most one selected. The index is recorded as selected
        // even when isSelect is false, and its drag limits are recomputed.
        clearCheck();
        timeLines.get(index).setCheckBody(isSelect);
        checkRectFPosition = index;
        hasOneRectFCheck = true;
        updateLimit(index);
        editTimeLineView.invalidate();
    }

    /**
     * 设置指定时间线的选中态
     *
     * @param timeLine 指定时间线对象
     * @param isSelect true—选择态 false—取消选择
     */
    public void setCheckBody(EditTimeLine timeLine, boolean isSelect) {
        // Searches by reference; if the bar is not in the list, nothing stays selected after
        // clearCheck.
        clearCheck();
        for (int i = 0; i < timeLines.size(); i++) {
            if (timeLines.get(i) == timeLine) {
                timeLines.get(i).setCheckBody(isSelect);
                checkRectFPosition = i;
                hasOneRectFCheck = true;
                updateLimit(i);
                editTimeLineView.invalidate();
                break;
            }
        }
    }

    public int getLongpressIndex() {
        return longpressIndex;
    }

    /**
     * 设置时间线长按状态
     *
     * @param position
     */
    public void longpressStatus(int position) {
        // Releases any bar still marked as long-pressed before the new one takes over.
        if (longpressIndex != -1 && longpressIndex < timeLines.size()) {
            timeLines.get(longpressIndex).setLongPress(false);
        }
        longpressIndex = position;
        this.totalOffsetDistanceX = 0;
        this.totalOffsetDistanceY = 0;
        // Copies the values instead of keeping the RectF, because the body is changed in place
        // while it is dragged.
        RectF currentRect = timeLines.get(longpressIndex).getBody();
        lastRectF.left = currentRect.left;
        lastRectF.top = currentRect.top;
        lastRectF.right = currentRect.right;
        lastRectF.bottom = currentRect.bottom;
        timeLines.get(longpressIndex).setLongPress(true);
        // Widens the limits to the whole area so the bar can be dragged past its row neighbours;
        // overlap is judged only on release.
        timeLines.get(position).setLeftLimit(entiretyLeftLimit);
        timeLines.get(position).setRightLimit(entiretyRightLimit);
    }

    /**
     * 清除选中时间线的长按状态
     */
    public void cleanLongPress() {
        if (longpressIndex != -1 && longpressIndex < timeLines.size()) {
            timeLines.get(longpressIndex).setLongPress(false);
            // RectF.isEmpty is true when the width or height is not positive, which here means no
            // snapshot was taken.
            if (!lastRectF.isEmpty()) {
                // A drop that overlaps another bar snaps back to the snapshot's left and top.
                // Otherwise the listener gets the horizontal move in seconds, for example 96 px /
                // 192 = 0.5. The height is recomputed because the bar may now sit on a lower row.
                if (hasIntersects(timeLines.get(longpressIndex).getBody())) {
                    timeLines.get(longpressIndex).offsetAllTo(lastRectF.left, lastRectF.top);
                } else {
                    if (onTimeLineLongClickListener != null) {
                        float offsetX = totalOffsetDistanceX / perBitmapWidth;
                        onTimeLineLongClickListener.onSuccessChange(timeLines.get(longpressIndex), offsetX);
                    }
                    calculateHeight();
                }
            }
            // Resetting both makes later calls do nothing until the next longpressStatus.
            lastRectF.setEmpty();
            longpressIndex = -1;
        }
    }

    /**
     * 更新边界值
     *
     * @param position
     */
    public void updateLimit(int position) {
        RectF currentRect = timeLines.get(position).getBody();
        EditTimeLine currentTimeLine = timeLines.get(position);
        // Rebuilds the neighbour list for the bar at position. Each same-row bar to its left whose
        // right edge is at or beyond the current left limit raises that limit to its right edge.
        // Same-row bars to its right lower the right limit the same way. Each chosen neighbour's
        // facing limit is then set to this bar's edge.
        if (sameRowTimeLines.size() != 0) {
            sameRowTimeLines.clear();
        }
        for (EditTimeLine timeLine : timeLines) {
            // Rows are placed at fixed steps from startTop, so equal tops mean the same row;
            // comparing left edges excludes the bar itself and any bar starting at the same x.
            if (currentRect.top == timeLine.getBody().top && currentRect.left != timeLine.getBody().left) {
                sameRowTimeLines.add(timeLine);
            }
        }
        // A bar alone on its row gets the whole area as its limits.
        if (sameRowTimeLines.size() == 0) {
            currentTimeLine.setLeftLimit(entiretyLeftLimit);
            currentTimeLine.setRightLimit(entiretyRightLimit);
            return;
        }
        EditTimeLine leftEditTimeLine = null;
        EditTimeLine rightEditTimeLine = null;

        for (int i = 0; i < sameRowTimeLines.size(); i++) {
            RectF sameRowRectF = sameRowTimeLines.get(i).getBody();
            if (sameRowRectF.right <= currentRect.left && currentTimeLine.getLeftLimit() <= sameRowRectF.right) {
                currentTimeLine.setLeftLimit((int) sameRowRectF.right);
                leftEditTimeLine = sameRowTimeLines.get(i);
            }

            if (sameRowRectF.left >= currentRect.right && currentTimeLine.getRightLimit() >= sameRowRectF.left) {
                currentTimeLine.setRightLimit((int) sameRowRectF.left);
                rightEditTimeLine = sameRowTimeLines.get(i);
            }
        }

        // For example, with a bar at [300, 500] between [100, 200] and [600, 800], its limits
        // become 200 and 600. The left neighbour's right limit becomes 300, and the right
        // neighbour's left limit becomes 500.
        if (leftEditTimeLine != null) {
            leftEditTimeLine.setRightLimit((int) currentRect.left);
        } else {
            // Without a left neighbour, the limit falls back to the area's left edge; the same
            // holds for the right edge below.
            currentTimeLine.setLeftLimit(entiretyLeftLimit);
        }

        if (rightEditTimeLine != null) {
            rightEditTimeLine.setLeftLimit((int) currentRect.right);
        } else {
            currentTimeLine.setRightLimit(entiretyRightLimit);
        }
    }

    //--------------------------------------------------------------------------------------- get、set
    public void setOnTimeLineClickListener(OnTimeLineClickListener onTimeLineClickListener) {
        this.onTimeLineClickListener = onTimeLineClickListener;
    }

    public OnTimeLineClickListener getOnTimeLineClickListener() {
        return onTimeLineClickListener;
    }

    public void setOnTimeLineChangeListener(OnTimeLineChangeListener onTimeLineChangeListener) {
        this.onTimeLineChangeListener = onTimeLineChangeListener;
    }

    public OnTimeLineChangeListener getOnTimeLineChangeListener() {
        return onTimeLineChangeListener;
    }

    /** 设置时间线长按事件监听 */
    public void setOnTimeLineLongClickListener(OnTimeLineLongClickListener onTimeLineLongClickListener) {
        this.onTimeLineLongClickListener = onTimeLineLongClickListener;
    }

    public OnTimeLineLongClickListener getOnTimeLineLongClickListener() {
        return onTimeLineLongClickListener;
    }

    //--------------------------------------------------------------------------------------- 时间线监听回调
    /**
     * 时间线点击事件回调
     */
    public interface OnTimeLineClickListener {
        /** 点击回调 */
        void onClickTimeLine(EditTimeLine timeLine);

        /** 取消选中回调 */
        void onCancelChecked(EditTimeLine timeLine);
    }

    /**
     * 时间线  改变边界
     */
    public interface OnTimeLineChangeListener {
        /** 调整过程中回调 */
        void onChangeTimeLine(EditTimeLine timeLine);

        /** 调整完成后回调 */
        void onChangeStop(EditTimeLine timeLine, float startTime, float endTime);

        /**
         * 时间线超出左右活动区域限制时的删除回调
         *
         * @param timeLine 当前时间线对象
         * @param index 当前时间线对象索引
         */
        void onDelete(EditTimeLine timeLine, int index);
    }

    /**
     * 管理类时间线移动监听
     */
    public interface OnTimeLineLongClickListener {
        /** 移动中回调 */
        void onLongClickTimeLine(EditTimeLine timeLine);

        /** 移动结束后回调 */
        void onSuccessChange(EditTimeLine timeLine, float distance);

        /** 长按结束后回调 */
        void onLongClickStop(EditTimeLine timeLine);
    }
}
