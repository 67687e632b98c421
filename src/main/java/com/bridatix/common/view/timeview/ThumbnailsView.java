/*
 * Draws the clip strips of a ThumbnailsManager and turns touches into its calls: a short tap on a
 * strip selects or unselects it, a tap on a transition button opens the transition tools, and
 * dragging a handle of the selected strip trims that end. The view is as wide as the track plus a
 * screen, so the track can scroll under the play head from its first to its last pixel.
 */
package com.bridatix.common.view.timeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the state of one touch between events. ACTION_DOWN records where the touch began, when,
 * and which handle of the selected strip, transition button or strip it hit. ACTION_MOVE feeds
 * each step to the trim of the chosen end, and ACTION_UP or ACTION_CANCEL ends that trim and
 * clears the state. Its measured size comes from the manager, which calls requestLayout on it
 * whenever the track width changes.
 */
public class ThumbnailsView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ThumbnailsManager thumbnailsManager;
    private float downX;
    private float downY;
    private float lastX;
    private long downTime;
    private int downStrip = -1;
    private int downTransition = -1;
    private boolean leftHandle;
    private boolean rightHandle;

    public ThumbnailsView(Context context) {
        super(context);
    }

    public ThumbnailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThumbnailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setThumbnailsManager(ThumbnailsManager thumbnailsManager) {
        this.thumbnailsManager = thumbnailsManager;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (thumbnailsManager == null) return;
        // startX is half the screen width, so the extra width is one screen: with a 1080 px screen
        // and a 2000 px track, the view is 2000 + 540 * 2 = 3080 px wide.
        setMeasuredDimension(thumbnailsManager.getTotalWidth() + thumbnailsManager.getStartX() * 2, thumbnailsManager.getTotalHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (thumbnailsManager != null) {
            thumbnailsManager.draw(canvas, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (thumbnailsManager == null) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = y;
                downTime = System.currentTimeMillis();
                leftHandle = thumbnailsManager.whetherCheckedLeftHandle(x, y);
                // The right handle is tested only when the left one missed, so a drag trims
                // exactly one end.
                rightHandle = !leftHandle && thumbnailsManager.whetherCheckedRightHandle(x, y);
                downTransition = thumbnailsManager.whetherThumbnailTransition(x, y);
                // A transition button sits over the strips, so a press on it does not also count
                // as a press on a strip.
                downStrip = downTransition == -1 ? thumbnailsManager.whetherInThumbnailStrip(x, y) : -1;
                if (leftHandle || rightHandle) {
                    // This keeps ancestors from taking the move events while a handle is dragged.
                    // prepareClip then zeroes the running trim sums.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    thumbnailsManager.prepareClip();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // lastX advances even when the manager clamps the step, so a finger dragged past a
                // limit trims again as soon as it turns back.
                float dx = x - lastX;
                if (leftHandle) {
                    thumbnailsManager.clipLeftBy(dx, thumbnailsManager.getCheckedIndex());
                } else if (rightHandle) {
                    thumbnailsManager.clipRightBy(dx, thumbnailsManager.getCheckedIndex());
                }
                lastX = x;
                return true;
            case MotionEvent.ACTION_UP:
                // A tap must stay within 20 px on both axes and last under 300 ms: 15 px in 200 ms
                // is a tap, while 25 px or 400 ms is not.
                boolean tap = Math.abs(x - downX) < 20 && Math.abs(y - downY) < 20 && System.currentTimeMillis() - downTime < 300;
                if (leftHandle) {
                    thumbnailsManager.stopClipLeft(true);
                } else if (rightHandle) {
                    thumbnailsManager.stopClipRight(true);
                } else if (tap && downTransition != -1 && downTransition == thumbnailsManager.whetherThumbnailTransition(x, y)) {
                    thumbnailsManager.clickTransition(downTransition);
                } else if (tap && downStrip != -1 && downStrip == thumbnailsManager.whetherInThumbnailStrip(x, y)) {
                    thumbnailsManager.checkThumbnailsStrip(downStrip);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // ACTION_UP ended its trim above, so only a cancel stops one here, which still
                // reports the drag's total.
                if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    if (leftHandle) {
                        thumbnailsManager.stopClipLeft(true);
                    } else if (rightHandle) {
                        thumbnailsManager.stopClipRight(true);
                    }
                }
                leftHandle = rightHandle = false;
                downStrip = downTransition = -1;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }
}
