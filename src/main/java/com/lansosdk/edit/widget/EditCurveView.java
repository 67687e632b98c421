/*
 * Draws a variable-speed curve: a dashed middle line for normal speed and a smooth line through
 * the points handed to updatePoint, given in this view's pixels. The view is 200 dp tall unless
 * its layout fixes the height.
 */
package com.lansosdk.edit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class EditCurveView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint middlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final List<PointF> points = new ArrayList<>();

    public EditCurveView(Context context) {
        this(context, null);
    }

    public EditCurveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditCurveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(Color.WHITE);
        middlePaint.setStyle(Paint.Style.STROKE);
        middlePaint.setStrokeWidth(density);
        middlePaint.setColor(Color.GRAY);
        middlePaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
    }

    /**
     * Copies the points, so the caller may keep changing its list and call again to redraw.
     */
    public void updatePoint(List<PointF> newPoints) {
        points.clear();
        if (newPoints != null) {
            for (PointF p : newPoints) {
                points.add(new PointF(p.x, p.y));
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (200 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mid = getHeight() / 2f;
        canvas.drawLine(0, mid, getWidth(), mid, middlePaint);
        if (points.size() < 2) return;
        // Each segment is a cubic whose control points sit halfway across it at the heights of
        // its ends, which gives a smooth line that never overshoots a point.
        path.reset();
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < points.size(); i++) {
            PointF a = points.get(i - 1);
            PointF b = points.get(i);
            float cx = (a.x + b.x) / 2;
            path.cubicTo(cx, a.y, cx, b.y, b.x, b.y);
        }
        canvas.drawPath(path, linePaint);
    }
}
