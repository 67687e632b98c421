/*
 * Draws a ring-shaped progress indicator with the progress value as a percent label in its center.
 * Colors, stroke width, text size and the starting progress come from layout attributes in init,
 * which also builds the two paints. setProgress and setMax only store their value and request a
 * redraw. onDraw paints a full background ring, then an arc from the top sized by progress over
 * max, then the centered label.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pritedex.base.R;

/**
 * description: 圆形进度组件
 */

public class CircleProgressView extends View {

    /**
     * Stroke width in pixels; it also sets how far the ring is inset from the view edges.
     */
    private float lineWidth = 15f;
    private int lineColor = 0xFFFFFFFF;
    /**
     * Color of the arc covering the completed part; lineColor is the full ring under it.
     */
    private int lineColorPass = 0xFF000000;
    private float textSize = 28f;
    private int textColor = 0xFFFFFFFF;

    /**
     * Built on a draw from the size the view had then, and reused until the size changes.
     */
    private RectF rect;
    private Paint linePaint;
    private Paint textPaint;
    private int progress;
    private int max = 100;
    private Paint.FontMetricsInt mFontMetricsInt;

    public CircleProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Attributes override the field defaults only when present, and the paints are always built
     * afterwards so they use the final values.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
            lineWidth = typedArray.getDimension(R.styleable.CircleProgressView_cv_lineWidth, lineWidth);
            lineColor = typedArray.getColor(R.styleable.CircleProgressView_cv_lineColor, lineColor);
            lineColorPass = typedArray.getColor(R.styleable.CircleProgressView_cv_lineColorPass, lineColorPass);
            textSize = typedArray.getDimension(R.styleable.CircleProgressView_cv_textSize, textSize);
            textColor = typedArray.getColor(R.styleable.CircleProgressView_cv_textColor, textColor);
            progress = typedArray.getInt(R.styleable.CircleProgressView_cv_progress, progress);
            typedArray.recycle();
        }

        linePaint = new Paint();// 画笔
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);// 抗锯齿
        linePaint.setStrokeWidth(lineWidth);// 笔宽
        linePaint.setColor(lineColor);// 笔色

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Font metrics are taken once here, after the text size is set, and used by drawText to
        // center the label vertically.
        mFontMetricsInt = textPaint.getFontMetricsInt();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect = null;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rect == null) {
            // The bounds are inset by the whole stroke width while the stroke is centered on the
            // path, which leaves a gap of half a stroke between the ring and each edge.
            rect = new RectF(lineWidth, lineWidth, getWidth() - lineWidth, getHeight() - lineWidth);// 画弧形外框
        }
        linePaint.setColor(lineColor);
        canvas.drawArc(rect, 0, 360, false, linePaint);  // 画底色整圆

        linePaint.setColor(lineColorPass);
        // Progress at or above max draws a full circle; this also avoids dividing by a zero max
        // when progress is not negative.
        if (progress >= max) {
            canvas.drawArc(rect, -90, 360, false, linePaint);  // 根据进度画圆弧
        } else {
            // Sweep is progress / max * 360 degrees, clockwise from -90, which is the top. For
            // example, progress 25 with max 100 gives 90 degrees, ending at the right-hand side.
            canvas.drawArc(rect, -90, ((progress * 1.0f / max * 360) % 360), false, linePaint);  // 根据进度画圆弧
        }

        // The label is the raw progress value plus a percent sign, not scaled by max, so progress
        // 50 with max 200 still reads 50%.
        drawText(canvas, progress + "%", getWidth() / 2f, getHeight() / 2f, textPaint);
    }

    /**
     * 在指定中心绘制文字，x,y为文字的中心位置
     */
    private void drawText(Canvas canvas, String text, float x, float y, Paint paint) {
        // Ascent is negative and descent positive, so moving the baseline down by minus half their
        // sum puts the glyphs' vertical middle on y. For example, ascent -30 and descent 8 move
        // the baseline down by 11.
        y = y - (mFontMetricsInt.ascent + mFontMetricsInt.descent) / 2f;
        canvas.drawText(text, x, y, paint);
    }
}
