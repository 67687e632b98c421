/*
 * Draws the rows of a TimeLinesManager and handles their gestures: a tap selects or unselects a
 * row, dragging a handle of the selected row trims it, and a long press lets the whole row be
 * dragged to another time. The view is as wide as the track plus a screen, like ThumbnailsView,
 * so both scroll together.
 */
package com.bridatix.common.view.timeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bridatix.common.bean.Constant;
import com.bridatix.common.util.MeasureUtil;

/**
 * Handles one gesture at a time. ACTION_DOWN picks the target row and mode: a handle of the
 * selected row, otherwise the row under the finger. ACTION_MOVE applies each x delta to that row's
 * bar, either by trimming or, once the delayed longPress runnable has fired, by moving it.
 * ACTION_UP or ACTION_CANCEL reports the result through TimeLinesManager's listeners and resets
 * the gesture state. Bars hold pixels; they are converted to seconds with toSecond only when they
 * are reported.
 */
public class TimeLineView extends View {
    private static final long LONG_PRESS_MS = 500;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TimeLinesManager timeLinesManager;
    private TimeLine downLine;
    private boolean leftControl;
    private boolean rightControl;
    private boolean longPressing;
    /**
     * Set once the finger strays more than 20 px on either axis from the down point; it blocks a
     * pending long press and keeps the release from counting as a tap.
     */
    private boolean moved;
    private float downX;
    private float downY;
    /**
     * Moves are applied as deltas from the previous event, not from downX, so clamping a bar does
     * not let it jump later.
     */
    private float lastX;
    /**
     * The bar's span in seconds at ACTION_DOWN, reported as the old span when a handle drag ends.
     */
    private float oldStartSecond;
    private float oldEndSecond;
    /**
     * Posted on a press on a row's body; it is removed on release, and it does nothing if the
     * finger has already moved.
     */
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            if (downLine == null || moved) return;
            longPressing = true;
            downLine.setLongPress(true);
            // Stops a scrolling parent from taking the rest of the gesture once the row is being
            // dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
            if (timeLinesManager.getOnTimeLineLongClickListener() != null) {
                timeLinesManager.getOnTimeLineLongClickListener().onLongClickTimeLine(downLine);
            }
            invalidate();
        }
    };

    public TimeLineView(Context context) {
        super(context);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTimeLinesManager(TimeLinesManager timeLinesManager) {
        this.timeLinesManager = timeLinesManager;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (timeLinesManager == null) return;
        // The width adds one screen to the track width, for example 2000 + 1080 = 3080 px. The
        // height is at least the rows' total height.
        int width = timeLinesManager.getTotalWidth() + MeasureUtil.getScreenWidth(getContext());
        setMeasuredDimension(width, Math.max(getMeasuredHeight(), timeLinesManager.getTotalHeight()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (timeLinesManager != null) {
            timeLinesManager.draw(canvas, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a manager, returning false refuses the gesture, so no further events of it
        // arrive.
        if (timeLinesManager == null) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = y;
                moved = false;
                longPressing = false;
                TimeLine checked = timeLinesManager.getCheckedTimeLine();
                // Handles of the selected row are tested before any body, so a press on a handle
                // lying outside its bar still counts. When the two areas overlap, the left handle
                // wins.
                leftControl = checked != null && checked.inLeftControl(x, y, timeLinesManager.controlWidth);
                rightControl = !leftControl && checked != null && checked.inRightControl(x, y, timeLinesManager.controlWidth);
                downLine = leftControl || rightControl ? checked : timeLinesManager.findTimeLine(x, y);
                if (downLine != null) {
                    RectF body = downLine.getBody();
                    oldStartSecond = timeLinesManager.toSecond(body.left);
                    oldEndSecond = timeLinesManager.toSecond(body.right);
                }
                // A handle drag takes the touch at once; a press on a body waits LONG_PRESS_MS
                // before it can drag.
                if (leftControl || rightControl) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (downLine != null) {
                    postDelayed(longPress, LONG_PRESS_MS);
                }
                // Returning true even when no row was hit keeps the later ACTION_UP coming, so a
                // tap on empty space can unselect.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - downX) > 20 || Math.abs(y - downY) > 20) {
                    moved = true;
                }
                float dx = x - lastX;
                lastX = x;
                if (downLine == null || dx == 0) return true;
                RectF body = downLine.getBody();
                // A trimmed bar keeps at least a tenth of PERBITMAP_SIZE, which is 0.1 s on the
                // manager's scale.
                float minWidth = Constant.PERBITMAP_SIZE * 0.1f;
                float leftLimit = timeLinesManager.getEntiretyLeftLimit();
                if (leftControl) {
                    // With leftLimit 540, left 560, right 600, minWidth 10 and dx -40: min(520,
                    // 590) = 520, then max(540, 520) = 540, so the bar stops at time 0.
                    body.left = Math.max(leftLimit, Math.min(body.left + dx, body.right - minWidth));
                } else if (rightControl) {
                    float right = body.right + dx;
                    // The right cap applies only while the limit is positive; a limit of 0 leaves
                    // the right edge uncapped.
                    if (timeLinesManager.getEntiretyRightLimit() > 0) right = Math.min(right, timeLinesManager.getEntiretyRightLimit());
                    body.right = Math.max(body.left + minWidth, right);
                } else if (longPressing) {
                    // The offset is clamped so the left edge never passes the left limit; with
                    // left 550, limit 540 and dx -30 the bar moves by -10. Nothing caps the right
                    // side.
                    body.offset(Math.max(leftLimit - body.left, dx), 0);
                } else {
                    // A drag on a body before the long press fires changes nothing and reports
                    // nothing.
                    return true;
                }
                if (timeLinesManager.getOnTimeLineChangeListener() != null) {
                    timeLinesManager.getOnTimeLineChangeListener().onChangeTimeLine(downLine);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                // toSecond floors at 0, so the reported seconds are never negative.
                if (downLine != null && (leftControl || rightControl)) {
                    if (timeLinesManager.getOnTimeLineChangeListener() != null) {
                        timeLinesManager.getOnTimeLineChangeListener().onChangeStop(downLine, oldStartSecond, oldEndSecond,
                                timeLinesManager.toSecond(downLine.getBody().left), timeLinesManager.toSecond(downLine.getBody().right));
                    }
                } else if (downLine != null && longPressing) {
                    downLine.setLongPress(false);
                    TimeLinesManager.OnTimeLineLongClickListener listener = timeLinesManager.getOnTimeLineLongClickListener();
                    if (listener != null) {
                        listener.onSuccessChange(downLine, timeLinesManager.toSecond(downLine.getBody().left), timeLinesManager.toSecond(downLine.getBody().right));
                        listener.onLongClickStop(downLine);
                    }
                } else if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    timeLinesManager.onTap(downLine);
                }
                removeCallbacks(longPress);
                if (downLine != null) downLine.setLongPress(false);
                downLine = null;
                leftControl = rightControl = longPressing = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
