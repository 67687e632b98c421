/*
 * Overlay on the preview that shows the mosaic area as a framed rectangle. A finger inside the
 * rectangle moves it, a finger on its lower-right corner resizes it; every change is reported to
 * onMoveListener as x, y, width and height in this view's pixels. The rectangle starts centred at
 * a third of the view's size and never leaves the view.
 */
package com.lansosdk.edit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The rectangle is kept in view pixels. mode, chosen on ACTION_DOWN, decides whether each
 * ACTION_MOVE offsets the rectangle or moves only its right and bottom sides.
 */
public class EditMosaicView2 extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Reach of the resize handle around the lower-right corner, on both axes.
     */
    private final float cornerSize;
    /**
     * Smallest width and height a resize leaves.
     */
    private final float minSize;
    /**
     * 0 idle, 1 moving, 2 resizing.
     */
    private int mode = 0;
    private float lastX;
    private float lastY;
    private onMoveListener onMoveListener;

    public EditMosaicView2(Context context) {
        this(context, null);
    }

    public EditMosaicView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditMosaicView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        cornerSize = 24 * density;
        minSize = 40 * density;
    }

    public void setOnMoveListener(onMoveListener onMoveListener) {
        this.onMoveListener = onMoveListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs on every size change and discards any placement made by the user. A 900 x 600 view
        // gives (300, 200) to (600, 400).
        rect.set(w / 3f, h / 3f, w * 2 / 3f, h * 2 / 3f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle stays empty until the first size change, so nothing is drawn before
        // layout.
        if (rect.isEmpty()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x55FFFFFF);
        canvas.drawRect(rect, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
        canvas.drawRect(rect, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(rect.right, rect.bottom, cornerSize / 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The corner is checked first because the handle lies partly inside the rectangle,
                // where it would otherwise start a move.
                if (Math.abs(x - rect.right) <= cornerSize && Math.abs(y - rect.bottom) <= cornerSize) {
                    mode = 2;
                } else if (rect.contains(x, y)) {
                    mode = 1;
                } else {
                    mode = 0;
                    // Returning false on DOWN means this gesture's later events do not come here.
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                lastX = x;
                lastY = y;
                if (mode == 1) {
                    // Clamps the step so the rectangle stays inside the view.
                    dx = Math.max(-rect.left, Math.min(dx, getWidth() - rect.right));
                    dy = Math.max(-rect.top, Math.min(dy, getHeight() - rect.bottom));
                    rect.offset(dx, dy);
                } else if (mode == 2) {
                    // Only the right and bottom sides move: each is capped at the view's edge and
                    // kept at least minSize from the fixed left or top side.
                    rect.right = Math.max(rect.left + minSize, Math.min(rect.right + dx, getWidth()));
                    rect.bottom = Math.max(rect.top + minSize, Math.min(rect.bottom + dy, getHeight()));
                }
                invalidate();
                // Reports on every move step while moving or resizing, and never for an idle
                // gesture.
                if (onMoveListener != null && mode != 0) {
                    onMoveListener.onMove(rect.left, rect.top, rect.width(), rect.height());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface onMoveListener {
        void onMove(float x, float y, float width, float height);
    }
}
