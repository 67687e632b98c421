/*
 * Horizontal slider of the editor tools: a grey track, a coloured part up to the value, a round
 * thumb and, while dragging, the value above the thumb. The value runs between a minimum and a
 * maximum (0 and 1 unless setRangeValue says otherwise) and is reported rounded to two decimals:
 * onChangeStart when the thumb is pressed, onProgressChange while it moves, onChangeEnd when it is
 * let go. A tap anywhere on the track moves the thumb there.
 */
package com.bridatix.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private float minValue = 0;
    private float maxValue = 1;
    /**
     * Held unrounded; setProgressValue, setRangeValue and valueAt keep it inside the range, and
     * only what is reported to the listener or drawn as the label is rounded.
     */
    private float currentValue = 0;
    /**
     * True from press to release or cancel; onDraw shows the value label only while it is set.
     */
    private boolean dragging;
    private int progressColor = 0xfffe2c55;
    private OnProgressListener onProgressListener;

    public interface OnProgressListener {
        void onProgressChange(float progress);

        void onChangeStart(float progress);

        void onChangeEnd(float progress);
    }

    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    /**
     * A maximum not above the minimum becomes minimum + 1. The value is kept inside the new range.
     */
    public void setRangeValue(float minValue, float maxValue) {
        this.minValue = minValue;
        // Example: setRangeValue(2, 2) gives the range 2 to 3, so maxValue - minValue is never
        // zero and the ratio in onDraw never divides by zero.
        this.maxValue = maxValue > minValue ? maxValue : minValue + 1;
        currentValue = clamp(currentValue);
        invalidate();
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    /**
     * Sets the value, limited to the range, without telling the listener.
     */
    public void setProgressValue(float value) {
        currentValue = clamp(value);
        invalidate();
    }

    public float getProgressValue() {
        // Rounds to hundredths, e.g. 0.456 becomes round(45.6) = 46 and then 0.46.
        return round(currentValue);
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private static float round(float value) {
        return Math.round(value * 100) / 100f;
    }

    private float thumbRadius() {
        // About a fifth of the height but at least 8 px, e.g. a height of 100 gives 18; onDraw
        // also insets the track by this radius.
        return Math.max(8, getHeight() * 0.18f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = thumbRadius();
        float trackHeight = Math.max(4, getHeight() * 0.06f);
        float cy = getHeight() * 0.6f;
        // The track ends are inset by the thumb radius past the padding, so the thumb circle stays
        // inside the view at both the minimum and the maximum.
        track.set(getPaddingLeft() + radius, cy - trackHeight / 2, getWidth() - getPaddingRight() - radius, cy + trackHeight / 2);
        // Position along the track from 0 to 1, e.g. range 0 to 2 and value 0.5 give 0.25, a
        // quarter of the way from track.left.
        float ratio = (currentValue - minValue) / (maxValue - minValue);
        float x = track.left + track.width() * ratio;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xff959595);
        canvas.drawRoundRect(track, trackHeight, trackHeight, paint);
        paint.setColor(progressColor);
        canvas.drawRoundRect(track.left, track.top, x, track.bottom, trackHeight, trackHeight, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, cy, radius, paint);
        if (dragging) {
            String text = String.valueOf(round(currentValue));
            paint.setTextSize(getHeight() * 0.25f);
            // The label sits 6 px above the thumb and uses the same white paint.
            canvas.drawText(text, x - paint.measureText(text) / 2, cy - radius - 6, paint);
        }
    }

    private float valueAt(float x) {
        // The track is only laid out in onDraw, so before the first draw its width is 0 and a
        // touch keeps the present value.
        if (track.width() <= 0) return currentValue;
        // Touches past either end pin to the minimum or maximum; e.g. a track from 20 to 220 and x
        // = 70 give ratio 0.25, so the value is min + 0.25 * (max - min).
        float ratio = Math.max(0, Math.min(1, (x - track.left) / track.width()));
        return minValue + (maxValue - minValue) * ratio;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled bar's touches go to its parent.
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                // Keeps a scrolling parent from taking over the gesture mid-drag; it is released
                // again on up or cancel.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // onChangeStart gets the value from before the jump to the tapped point, and
                // onProgressChange then gets the new one.
                if (onProgressListener != null) onProgressListener.onChangeStart(getProgressValue());
                currentValue = valueAt(event.getX());
                if (onProgressListener != null) onProgressListener.onProgressChange(getProgressValue());
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                float value = valueAt(event.getX());
                // Compares raw values, so the listener hears only moves that actually change the
                // value, not every move event.
                if (value != currentValue) {
                    currentValue = value;
                    if (onProgressListener != null) onProgressListener.onProgressChange(getProgressValue());
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                // Cancel is handled like a release, so a gesture taken away by the system still
                // hides the label and ends with onChangeEnd.
                if (onProgressListener != null) onProgressListener.onChangeEnd(getProgressValue());
                invalidate();
                return true;
            default:
                // Other actions are consumed too, so the bar keeps the rest of the gesture.
                return true;
        }
    }
}
