/*
 * Trim frame laid over a row of thumbnails: two handles mark the kept range, the footage outside
 * them is dimmed. Dragging a handle reports the left handle's x and the right handle's x through
 * OnScrollBorderListener.OnScrollBorder, in this view's pixels; lifting the finger reports
 * onScrollStateChange. The handles stay at least two handle widths apart.
 */
package com.lansosdk.edit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class EditThumbnailView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleWidth;
    private float leftX = -1;
    private float rightX = -1;
    /**
     * 0 no handle, 1 the left handle, 2 the right handle is being dragged.
     */
    private int dragging = 0;
    private float lastX;
    private OnScrollBorderListener onScrollBorderListener;

    public EditThumbnailView(Context context) {
        this(context, null);
    }

    public EditThumbnailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handleWidth = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnScrollBorderListener(OnScrollBorderListener onScrollBorderListener) {
        this.onScrollBorderListener = onScrollBorderListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        leftX = 0;
        rightX = w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (leftX < 0) return;
        int h = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, leftX, h, paint);
        canvas.drawRect(rightX, 0, getWidth(), h, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(leftX, 0, leftX + handleWidth, h, paint);
        canvas.drawRect(rightX - handleWidth, 0, rightX, h, paint);
        paint.setStrokeWidth(handleWidth / 3);
        canvas.drawLine(leftX, 0, rightX, 0, paint);
        canvas.drawLine(leftX, h, rightX, h, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer handle within two handle widths of the finger is taken.
                float dl = Math.abs(x - leftX);
                float dr = Math.abs(x - rightX);
                if (dl <= handleWidth * 2 && dl <= dr) {
                    dragging = 1;
                } else if (dr <= handleWidth * 2) {
                    dragging = 2;
                } else {
                    dragging = 0;
                    return false;
                }
                lastX = x;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                lastX = x;
                if (dragging == 1) {
                    leftX = Math.max(0, Math.min(leftX + dx, rightX - handleWidth * 2));
                } else if (dragging == 2) {
                    rightX = Math.min(getWidth(), Math.max(rightX + dx, leftX + handleWidth * 2));
                }
                invalidate();
                if (onScrollBorderListener != null) {
                    onScrollBorderListener.OnScrollBorder(leftX, rightX);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                if (onScrollBorderListener != null) {
                    onScrollBorderListener.onScrollStateChange();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnScrollBorderListener {
        /**
         * x is the left handle's position and width the right handle's position.
         */
        void OnScrollBorder(float x, float width);

        void onScrollStateChange();
    }
}
