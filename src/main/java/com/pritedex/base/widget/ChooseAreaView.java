/*
 * Crop selector drawn over a video: a frame with a dimmed outside. The frame is moved by dragging
 * inside it and resized from its corners. With focusAuto the ratio is free and the frame starts
 * on the whole view; otherwise it keeps the ratio from setScaleWidthOfHeight and starts as the
 * largest centred frame of that ratio. getResult gives {left, top, right, bottom} in view pixels,
 * getResultF the same as fractions of the view size.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * area holds the frame in view pixels and is the only state that the results read. A touch goes
 * down, then moves, then lifts. On down, mode is set to a corner resize, a move or nothing; on
 * move, mode picks move (which uses the finger's delta) or resize (which uses its absolute
 * position); on up or cancel, mode is cleared. resetArea rebuilds area whenever the size,
 * focusAuto or the ratio changes, and this discards any frame the user has dragged. Before layout
 * the size is 0, so resetArea does nothing and onSizeChanged sets the first frame.
 */
public class ChooseAreaView extends View {
    private final RectF area = new RectF();
    private float scaleWidthOfHeight;
    private boolean focusAuto = true;
    private final Paint maskPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Half the side of each corner's hit square (24dp). Twice this value, 48dp, is also the
     * smallest side a resize allows.
     */
    private final float touchSize;
    /**
     * 0:无 1:移动 2~5:左上、右上、右下、左下角缩放
     */
    private int mode;
    private float lastX, lastY;

    public ChooseAreaView(Context context) {
        this(context, null);
    }

    public ChooseAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        touchSize = 24 * density;
        maskPaint.setColor(0x88000000);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
    }

    /**
     * 设置View的显示宽高
     */
    public void setLayoutSize(int width, int height) {
        // setLayoutParams requests a new layout, and the frame is rebuilt in onSizeChanged once
        // the new size is applied.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        setLayoutParams(lp);
    }

    /**
     * @param focusAuto true:自由比例
     */
    public void setFocusAuto(boolean focusAuto) {
        this.focusAuto = focusAuto;
        resetArea();
    }

    /**
     * @param scaleWidthOfHeight 裁剪框的 宽/高
     */
    public void setScaleWidthOfHeight(float scaleWidthOfHeight) {
        this.scaleWidthOfHeight = scaleWidthOfHeight;
        // A ratio of 0 or less leaves focusAuto unchanged. If focusAuto is already false,
        // isFixedRatio is then false and the frame covers the whole view.
        if (scaleWidthOfHeight > 0) focusAuto = false;
        resetArea();
    }

    private boolean isFixedRatio() {
        return !focusAuto && scaleWidthOfHeight > 0;
    }

    private void resetArea() {
        int w = getWidth(), h = getHeight();
        if (w <= 0 || h <= 0) return;
        if (isFixedRatio()) {
            // The frame starts at full width and is fitted to the height when it would be too
            // tall. Example: w=1000, h=600, ratio 1 gives ah=1000>600, so the frame is 600x600 at
            // (200,0,800,600). With ratio 16/9, ah=562.5, so the frame is (0,18.75,1000,581.25).
            float aw = w, ah = w / scaleWidthOfHeight;
            if (ah > h) {
                ah = h;
                aw = h * scaleWidthOfHeight;
            }
            area.set((w - aw) / 2f, (h - ah) / 2f, (w + aw) / 2f, (h + ah) / 2f);
        } else {
            area.set(0, 0, w, h);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetArea();
    }

    /**
     * 是否选择了整个画面
     */
    public boolean isChooseAll() {
        // Allows 1px of slack on each edge, and an empty frame also counts as the whole picture.
        return area.isEmpty() || (area.left <= 1 && area.top <= 1 && area.right >= getWidth() - 1 && area.bottom >= getHeight() - 1);
    }

    /**
     * Returns null while the frame is empty, for example before the first layout.
     */
    public float[] getResult() {
        if (area.isEmpty()) return null;
        return new float[]{area.left, area.top, area.right, area.bottom};
    }

    public float[] getResultF() {
        if (area.isEmpty() || getWidth() <= 0 || getHeight() <= 0) return null;
        return new float[]{area.left / getWidth(), area.top / getHeight(), area.right / getWidth(), area.bottom / getHeight()};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Corners are tested before the interior, so a press near a corner resizes even
                // when it lands inside the frame.
                mode = hitCorner(x, y);
                if (mode == 0 && area.contains(x, y)) mode = 1;
                lastX = x;
                lastY = y;
                // Stops a scrolling parent from taking over the drag. A press outside the frame
                // returns false, so the rest of that gesture is not sent here.
                if (mode != 0) getParent().requestDisallowInterceptTouchEvent(true);
                return mode != 0;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) move(x - lastX, y - lastY);
                else if (mode > 1) resize(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int hitCorner(float x, float y) {
        // Corners are checked in the order top-left, top-right, bottom-right, bottom-left, which
        // gives modes 2 to 5. On a small frame whose hit squares overlap, the first match wins.
        float[][] corners = {{area.left, area.top}, {area.right, area.top}, {area.right, area.bottom}, {area.left, area.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - corners[i][0]) < touchSize && Math.abs(y - corners[i][1]) < touchSize) return i + 2;
        }
        return 0;
    }

    private void move(float dx, float dy) {
        // Clamps the delta so the frame stays inside the view. For example, with left=10 a drag of
        // dx=-30 becomes -10.
        dx = Math.max(-area.left, Math.min(getWidth() - area.right, dx));
        dy = Math.max(-area.top, Math.min(getHeight() - area.bottom, dy));
        area.offset(dx, dy);
    }

    private void resize(float x, float y) {
        float min = touchSize * 2;
        // The finger position is clamped to the view first, so the frame cannot grow past any
        // edge.
        x = Math.max(0, Math.min(getWidth(), x));
        y = Math.max(0, Math.min(getHeight(), y));
        boolean left = mode == 2 || mode == 5, top = mode == 2 || mode == 3;
        // The anchor is the corner opposite the one being dragged, and it stays fixed.
        float ax = left ? area.right : area.left, ay = top ? area.bottom : area.top;
        // If the finger crosses over the anchor the raw size goes negative, and the minimum of
        // 48dp takes over.
        float w = Math.max(min, left ? ax - x : x - ax), h = Math.max(min, top ? ay - y : y - ay);
        // Height is taken from width, then both shrink to fit the room beyond the anchor. Example:
        // ratio 2, mode 2, anchor (800,300), finger x=100 gives w=700 and h=350, which is more
        // than maxH=300, so h=300 and w=600.
        if (isFixedRatio()) {
            h = w / scaleWidthOfHeight;
            float maxH = top ? ay : getHeight() - ay;
            float maxW = left ? ax : getWidth() - ax;
            if (h > maxH) {
                h = maxH;
                w = h * scaleWidthOfHeight;
            }
            if (w > maxW) {
                w = maxW;
                h = w / scaleWidthOfHeight;
            }
        }
        area.set(left ? ax - w : ax, top ? ay - h : ay, left ? ax : ax + w, top ? ay : ay + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (area.isEmpty()) return;
        Path mask = new Path();
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // Adding the inner rectangle in the opposite direction cuts a hole under the default
        // winding rule, so only the outside of the frame is dimmed.
        mask.addRect(area, Path.Direction.CCW);
        canvas.drawPath(mask, maskPaint);
        canvas.drawRect(area, linePaint);
    }
}
