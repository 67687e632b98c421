/*
 * Loading indicator: an ImageView that spins while started. Without an image it draws a
 * three-quarter ring in its text colour (grey by default).
 */
package com.pritedex.base.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.pritedex.base.jk.LoadingBaseView;

/**
 * Spins the whole view through its rotation property, so an image or the drawn ring turns with it.
 */
public class RotateImageView extends AppCompatImageView implements LoadingBaseView {
    private ObjectAnimator animator;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RotateImageView(Context context) {
        this(context, null);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.GRAY);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setRingColor(int color) {
        ringPaint.setColor(color);
        invalidate();
    }

    @Override
    public void start() {
        if (animator == null) {
            // Built once and reused: one 1000 ms linear turn, repeated without end.
            animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
        }
        // Calling start again while it runs does not restart the turn from zero.
        if (!animator.isStarted()) animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) animator.cancel();
        // Leaves the view at its unrotated angle after stopping.
        setRotation(0);
    }

    public boolean isRunning() {
        // False until start has been called once.
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the endless animator so it does not keep running for a view that has left the
        // window.
        if (animator != null) animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring is only drawn when no drawable is set.
        if (getDrawable() != null) return;
        float w = Math.min(getWidth(), getHeight());
        if (w <= 0) return;
        // Example: a 100 by 140 view gives w 100 and stroke 10. The arc's box then runs from (10,
        // 30) to (90, 110), a square centred in the view and inset by one stroke.
        float stroke = Math.max(2f, w / 10f);
        ringPaint.setStrokeWidth(stroke);
        float left = (getWidth() - w) / 2f + stroke, top = (getHeight() - w) / 2f + stroke;
        // Sweeps 270 degrees from 0, leaving a quarter gap that makes the spin visible.
        canvas.drawArc(new RectF(left, top, left + w - 2 * stroke, top + w - 2 * stroke), 0, 270, false, ringPaint);
    }
}
