/*
 * Frame over the preview for placing a mosaic: a rectangle that can be dragged, and resized from
 * its bottom-right corner, inside a limit rectangle (the selected layer on screen). After every
 * change the listener gets the frame's place and size relative to the limit's top-left corner.
 */
package com.bridatix.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MosaicView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF limitRectF = new RectF();
    /**
     * The frame in view coordinates; it stays empty until setLimitRectF.
     */
    private final RectF rectF = new RectF();
    private float lastX;
    private float lastY;
    private boolean resizing;
    private boolean moving;
    private onMoveListener onMoveListener;

    public interface onMoveListener {
        void onMove(float x, float y, float width, float height);
    }

    public MosaicView2(Context context) {
        super(context);
    }

    public MosaicView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MosaicView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnMoveListener(onMoveListener onMoveListener) {
        this.onMoveListener = onMoveListener;
    }

    /**
     * Sets the area the frame stays in and puts the frame in its middle, a third of its size.
     */
    public void setLimitRectF(RectF limit) {
        limitRectF.set(limit);
        // E.g. a 300 x 600 limit gives a 100 x 200 frame centred in it.
        float w = limit.width() / 3;
        float h = limit.height() / 3;
        rectF.set(limit.centerX() - w / 2, limit.centerY() - h / 2, limit.centerX() + w / 2, limit.centerY() + h / 2);
        // The listener hears the starting frame at once; for that example it gets x = 100, y =
        // 200, measured from the limit's corner.
        notifyMove();
        invalidate();
    }

    private float corner() {
        // Touch tolerance around the corner, 16 dp but at least 24 px (e.g. density 3 gives 48);
        // it is also the handle's diameter, and twice it is the smallest frame size when resizing.
        return Math.max(24, getResources().getDisplayMetrics().density * 16);
    }

    private void notifyMove() {
        if (onMoveListener != null) {
            onMoveListener.onMove(rectF.left - limitRectF.left, rectF.top - limitRectF.top, rectF.width(), rectF.height());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before setLimitRectF has given the frame a size.
        if (rectF.isEmpty()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x55ffffff);
        canvas.drawRect(rectF, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(0xffffffff);
        canvas.drawRect(rectF, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(rectF.right, rectF.bottom, corner() / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                // The corner is tested first, within a square of plus or minus corner() around it,
                // so a press near the corner that is also inside the frame resizes rather than
                // moves.
                resizing = Math.abs(x - rectF.right) < corner() && Math.abs(y - rectF.bottom) < corner();
                moving = !resizing && rectF.contains(x, y);
                // A press elsewhere is not consumed, so the rest of that gesture goes to the views
                // below.
                return resizing || moving;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                // Deltas are taken from the previous event, so the frame follows the finger step
                // by step.
                lastX = x;
                lastY = y;
                if (resizing) {
                    float min = corner() * 2;
                    // Example: left 100, min 48, limit right 400, right 380 and dx 50 give
                    // min(400, 430) = 400, then max(148, 400) = 400.
                    rectF.right = Math.max(rectF.left + min, Math.min(limitRectF.right, rectF.right + dx));
                    rectF.bottom = Math.max(rectF.top + min, Math.min(limitRectF.bottom, rectF.bottom + dy));
                } else if (moving) {
                    // The step is cut so the frame stays inside the limit, e.g. with the frame 10
                    // px from the limit's left edge, dx = -25 becomes -10.
                    dx = Math.max(limitRectF.left - rectF.left, Math.min(limitRectF.right - rectF.right, dx));
                    dy = Math.max(limitRectF.top - rectF.top, Math.min(limitRectF.bottom - rectF.bottom, dy));
                    rectF.offset(dx, dy);
                } else {
                    // A move without a resize or move in progress is not consumed.
                    return false;
                }
                notifyMove();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears both modes so the next gesture starts from a fresh hit test.
                resizing = moving = false;
                return true;
            default:
                return true;
        }
    }
}
