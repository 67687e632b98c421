/*
 * Draws a horizontal pill-shaped progress bar: a full-width rounded track in bgColorN, then a
 * rounded fill in bgColorP whose length is progress over maxProgress of the width. Colours and
 * progress come from XML or the setters, which only invalidate because the view's size does not
 * depend on them. onSizeChanged caches the size and the 1px-inset rectangle that onDraw reuses.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pritedex.base.R;

public class LineProgressView extends View {
    private int width;

    private int height;

    private RectF rectf;

    private int bgColorN = Color.GRAY;

    private int bgColorP = Color.GREEN;

    private Paint paint;

    private int maxProgress = 100;

    private int progress = 20;

    public LineProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public LineProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LineProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public LineProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineProgressView);
            bgColorN = typedArray.getColor(R.styleable.LineProgressView_bgColor_n, bgColorN);
            bgColorP = typedArray.getColor(R.styleable.LineProgressView_bgColor_p, bgColorP);
            progress = typedArray.getInt(R.styleable.LineProgressView_jj_progress, progress);
            maxProgress = typedArray.getInt(R.styleable.LineProgressView_jj_maxProgress, maxProgress);
            typedArray.recycle();
        }
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();

        // left stays at 1 for every draw; onDraw changes only right, top and bottom.
        rectf = new RectF(1, 1, width - 1, height - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景色
        paint.setColor(bgColorN);
        // These are reset on every draw because the fill pass below shrinks right, and sometimes
        // top and bottom.
        rectf.right = width - 1;
        rectf.top = 1;
        rectf.bottom = height - 1;
        // A radius of half the height gives semicircular ends.
        final float rx = height / 2f;
        final float ry = height / 2f;
        canvas.drawRoundRect(rectf, rx, ry, paint);

        // Returning here avoids the division below when maxProgress is 0, leaving only the track.
        if (maxProgress == 0) {
            return;
        }

        // 绘制进度区域颜色
        paint.setColor(bgColorP);
        // For example, progress 20, maxProgress 100 and width 300 give p 60, so the fill ends at x
        // 59. Progress above the maximum is cut to the full width.
        float p = progress * width * 1.0f / maxProgress;
        if (p > width) {
            p = width;
        }
        if (p < 0) {
            return;
        }
        if (p < 1) {
            p = 1;
        }
        rectf.right = p - 1;
        // A fill shorter than the bar's height shrinks vertically around the centre line: height
        // 20 and right 10 give top 5 and bottom 15.
        if (rectf.right < height) {
            rectf.top = (height / 2f) - (rectf.right / 2f);
            rectf.bottom = (height / 2f) + (rectf.right / 2f);
        }

        canvas.drawRoundRect(rectf, rx, ry, paint);
    }

    // 设置进度
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;

        invalidate();
    }

    // 设置最大进度
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;

        invalidate();
    }
}
