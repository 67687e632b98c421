/*
 * Draws a thumbnail strip and turns touches on it into calls on an EditThumbnailsManager, which
 * holds all layout, hit testing and drawing. The view only sizes itself, calls the manager's draw
 * steps in a fixed order, and maps gestures to manager calls. A short tap on a strip item checks
 * that item. A short tap on a transition icon triggers it. Dragging the left or right button of a
 * checked item clips it. Until setTimeLinesManager is called, measuring falls back to the default
 * and touches are not consumed.
 */
package com.lansosdk.edit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pritedex.base.util.UIHelper;
import com.lansosdk.edit.manager.EditThumbnailsManager;

public class EditThumbnailsView extends View {

    /**
     * A single Paint is shared by every manager draw call in a frame, and anti-aliasing is turned
     * off at the start of each draw.
     */
    private Paint paint = new Paint();
    private EditThumbnailsManager editThumbnailsManager;
    /**
     * Read from the display metrics on the first measure with a manager, then cached.
     */
    private int screenWidth = 0;

    public EditThumbnailsView(Context context) {
        super(context);
    }

    public EditThumbnailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditThumbnailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTimeLinesManager(EditThumbnailsManager editThumbnailsManager) {
        this.editThumbnailsManager = editThumbnailsManager;
        // The manager gets the context before relayout, so onMeasure can query its sizes.
        this.editThumbnailsManager.setContext(getContext());
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (editThumbnailsManager == null) {
            return;
        }
        if (screenWidth == 0) {
            screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        }
        // One screen width is added to the strip width, and startTop is added to the height. For
        // example, a total width of 3000 on a 1080 px screen measures 4080.
        setMeasuredDimension(editThumbnailsManager.getTotalWidth() + screenWidth,
                editThumbnailsManager.getTotalHeight() + editThumbnailsManager.startTop);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Times the whole draw pass and logs the elapsed milliseconds.
        long s = System.currentTimeMillis();
        if (editThumbnailsManager != null) {
            paint.setAntiAlias(false);
            // Later calls paint over earlier ones: the strip first, then the checked highlight,
            // transition icons and key frames.
            editThumbnailsManager.drawThumbnailStrip(canvas, paint);
            editThumbnailsManager.drawThumbnailChecked(canvas, paint);
            editThumbnailsManager.drawTransitionIcon(canvas, paint);
            editThumbnailsManager.drawKeyFrame(canvas, paint);

        }
        UIHelper.showLog("  耗时   ", (System.currentTimeMillis() - s));
    }

    /**
     * Gesture state kept between touch events; each ACTION_DOWN resets it.
     */
    float firstX;
    float firstY;
    float lastX;
    float lastY;
    boolean click = false;
    int calculatePosition = -1;
    int transitionPosition = -1;
    long lastTime;
    boolean leftChecked = false;
    boolean rightChecked = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (editThumbnailsManager == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                firstX = event.getX();
                firstY = event.getY();
                lastX = firstX;
                lastY = firstY;
                lastTime = System.currentTimeMillis();
                calculatePosition = -1;
                // A transition hit takes precedence, and the strip is tested only when no
                // transition index came back. Here -1 means no hit.
                transitionPosition = editThumbnailsManager.whetherThumbnailTransition(firstX, firstY);
                if (transitionPosition == -1) {
                    calculatePosition = editThumbnailsManager.whetherInThumbnailStrip(firstX, firstY);
                }
                if (calculatePosition != -1) {
                    transitionPosition = -1;
                    click = true;
                }
                // Clip buttons are tested only while some item is checked. When one is hit, the
                // parent stops intercepting so the drag stays here, and prepareClip runs before
                // any clipLeft or clipRight.
                if (editThumbnailsManager.isHasOneCheck()) {
                    leftChecked = editThumbnailsManager.whetherCheckedThumbnailLeftBtn(event.getX(), event.getY());
                    rightChecked = editThumbnailsManager.whetherCheckedThumbnailRightBtn(event.getX(), event.getY());
                    if (leftChecked || rightChecked) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        editThumbnailsManager.prepareClip();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(firstX - event.getX()) > 20 ||
                        Math.abs(firstY - event.getY()) > 20 && click) {
                    // A move of more than 20 px from the down point drops the tap candidate.
                    click = false;
                }
                // dX is measured from the previous event, not from the down point. Moves at x=100
                // then x=104 give dX=4.
                float dX = event.getX() - lastX;
                if (leftChecked) {
                    editThumbnailsManager.clipLeft(dX);
                    invalidate();
                }
                if (rightChecked) {
                    editThumbnailsManager.clipRight(dX);
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A strip tap needs the same index at up as at down, less than 200 ms since down,
                // and click still set.
                if (calculatePosition != -1 && calculatePosition == editThumbnailsManager.whetherInThumbnailStrip(event.getX(), event.getY())) {
                    if ((System.currentTimeMillis() - lastTime) < 200 && click) {
                        editThumbnailsManager.checkThumbnailsStrip(calculatePosition);
                        click = false;
                        calculatePosition = -1;
                        lastTime = 0;
                    }
                }
                // A transition tap needs the same icon index at up and down within 200 ms, and the
                // move distance is not checked.
                if (transitionPosition != -1 && transitionPosition == editThumbnailsManager.whetherThumbnailTransition(event.getX(), event.getY())) {
                    if ((System.currentTimeMillis() - lastTime) < 200) {
                        editThumbnailsManager.clickTransition(transitionPosition);
                        invalidate();
                        transitionPosition = -1;
                        lastTime = 0;
                    }
                }
                endClipDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel clears the tap candidate and the down coordinates, and ends a clip drag as
                // up does.
                click = false;
                calculatePosition = -1;
                lastTime = 0;
                firstX = 0;
                firstY = 0;
                endClipDrag();
                break;
        }
        return true;
    }

    /**
     * Each active clip drag is ended with stopClip, and parent interception is always restored.
     */
    private void endClipDrag() {
        if (leftChecked) {
            editThumbnailsManager.stopClipLeft(true);
            leftChecked = false;
        }
        if (rightChecked) {
            editThumbnailsManager.stopClipRight(true);
            rightChecked = false;
        }
        getParent().requestDisallowInterceptTouchEvent(false);
    }
}
