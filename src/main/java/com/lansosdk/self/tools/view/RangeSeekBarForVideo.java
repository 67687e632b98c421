/*
 * Two-thumb range bar over the cutter's thumbnail row. Values run from the absolute minimum to
 * the absolute maximum (milliseconds in the cutter); the thumbs select a range that is never
 * shorter than min_cut_time. The selected part is framed, the rest dimmed. Touches are reported
 * through OnRangeSeekBarChangeListener with the MotionEvent action and the thumb being dragged:
 * on down, on every move when notifyWhileDragging is set, and on up.
 */
package com.lansosdk.self.tools.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBarForVideo extends View {

    public enum Thumb {
        MIN, MAX
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbWidth;
    /**
     * The setters below neither clamp nor redraw, and the thumbs are stored as fractions, so
     * changing the absolute range later rescales what getSelectedMinValue and getSelectedMaxValue
     * report.
     */
    private double absoluteMinValuePrim = 0;
    private double absoluteMaxValuePrim = 1;
    /**
     * Thumb positions as fractions 0..1 of the bar.
     */
    private double normalizedMinValue = 0;
    private double normalizedMaxValue = 1;
    /**
     * Same units as the absolute values; minGap turns it into a fraction of the bar.
     */
    private long min_cut_time = 0;
    private boolean notifyWhileDragging = false;
    /**
     * Null whenever no thumb is being dragged. A move or up event then changes nothing.
     */
    private Thumb pressedThumb = null;
    private OnRangeSeekBarChangeListener listener;

    public RangeSeekBarForVideo(Context context) {
        this(context, null);
    }

    public RangeSeekBarForVideo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBarForVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12 dp, so 36 px at a density of 3. The bar keeps one thumb width free at each end for
        // the thumbs drawn outside the range.
        thumbWidth = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setAbsoluteMinValuePrim(double absoluteMinValuePrim) {
        this.absoluteMinValuePrim = absoluteMinValuePrim;
    }

    public void setAbsoluteMaxValuePrim(double absoluteMaxValuePrim) {
        this.absoluteMaxValuePrim = absoluteMaxValuePrim;
    }

    /**
     * Clamped to between 0 and the current max fraction. The min_cut_time gap is not applied here.
     * E.g. a range of 0..10000 with value 2500 gives 0.25.
     */
    public void setSelectedMinValue(long value) {
        normalizedMinValue = Math.max(0, Math.min(valueToNormalized(value), normalizedMaxValue));
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        normalizedMaxValue = Math.min(1, Math.max(valueToNormalized(value), normalizedMinValue));
        invalidate();
    }

    public long getSelectedMinValue() {
        // Rounded back to absolute units, e.g. 0.25 of 0..10000 gives 2500.
        return normalizedToValue(normalizedMinValue);
    }

    public long getSelectedMaxValue() {
        return normalizedToValue(normalizedMaxValue);
    }

    public void setMin_cut_time(long min_cut_time) {
        this.min_cut_time = min_cut_time;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private double valueToNormalized(double value) {
        double range = absoluteMaxValuePrim - absoluteMinValuePrim;
        // An empty or inverted range maps every value to 0 instead of dividing by zero.
        return range <= 0 ? 0 : (value - absoluteMinValuePrim) / range;
    }

    private long normalizedToValue(double normalized) {
        return Math.round(absoluteMinValuePrim + normalized * (absoluteMaxValuePrim - absoluteMinValuePrim));
    }

    /**
     * The smallest allowed gap between the thumbs as a fraction of the bar; the whole bar when the
     * video is shorter than min_cut_time.
     */
    private double minGap() {
        double range = absoluteMaxValuePrim - absoluteMinValuePrim;
        // E.g. a 10000 ms range with min_cut_time 3000 gives 0.3. With 15000 the result is capped
        // at 1, so the thumbs cannot move apart from the ends.
        return range <= 0 ? 0 : Math.min(1, min_cut_time / range);
    }

    private float usableWidth() {
        // At least 1 px, so the division in screenToNormalized stays defined before layout has
        // given the view a width.
        return Math.max(1, getWidth() - 2 * thumbWidth);
    }

    private float normalizedToScreen(double normalized) {
        // E.g. a width of 1000 with a thumb of 36 leaves 928 usable, so 0.5 maps to 36 + 464 =
        // 500.
        return (float) (thumbWidth + normalized * usableWidth());
    }

    private double screenToNormalized(float x) {
        return Math.max(0, Math.min(1, (x - thumbWidth) / usableWidth()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 55 dp tall unless the parent's spec limits it. The width comes from the
        // spec.
        int height = (int) (55 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = normalizedToScreen(normalizedMinValue);
        float right = normalizedToScreen(normalizedMaxValue);
        int h = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        // The dimmed parts stop at the outer edges of the thumbs, so each thumb is drawn outside
        // the selected range.
        canvas.drawRect(0, 0, left - thumbWidth, h, paint);
        canvas.drawRect(right + thumbWidth, 0, getWidth(), h, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left - thumbWidth, 0, left, h, paint);
        canvas.drawRect(right, 0, right + thumbWidth, h, paint);
        float line = thumbWidth / 4;
        canvas.drawRect(left, 0, right, line, paint);
        canvas.drawRect(left, h - line, right, h, paint);
    }

    private Thumb evalPressedThumb(float x) {
        // Measured from each drawn thumb's centre, which lies half a thumb width outside the range
        // edge.
        float minX = normalizedToScreen(normalizedMinValue) - thumbWidth / 2;
        float maxX = normalizedToScreen(normalizedMaxValue) + thumbWidth / 2;
        float dMin = Math.abs(x - minX);
        float dMax = Math.abs(x - maxX);
        float slop = thumbWidth * 2;
        // A touch within two thumb widths takes the nearer thumb, and a tie goes to MIN.
        if (dMin <= slop && dMin <= dMax) return Thumb.MIN;
        if (dMax <= slop) return Thumb.MAX;
        return null;
    }

    private void trackTouchEvent(float x) {
        double n = screenToNormalized(x);
        double gap = minGap();
        if (pressedThumb == Thumb.MIN) {
            // The upper bound is applied before the floor of 0, so 0 wins if the gap cannot fit.
            // E.g. n 0.6, max 0.8 and gap 0.3 give 0.5.
            normalizedMinValue = Math.max(0, Math.min(n, normalizedMaxValue - gap));
        } else if (pressedThumb == Thumb.MAX) {
            // The same rule mirrored: the ceiling of 1 wins over min plus the gap.
            normalizedMaxValue = Math.min(1, Math.max(n, normalizedMinValue + gap));
        }
        invalidate();
    }

    private void notifyListener(int action) {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue(),
                    action, pressedThumb == Thumb.MIN, pressedThumb);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = evalPressedThumb(event.getX());
                // A touch away from both thumbs is left to View's default handling, and no
                // listener call is made.
                if (pressedThumb == null) return super.onTouchEvent(event);
                setPressed(true);
                // Keeps a scrolling parent from taking over the gesture while a thumb is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                notifyListener(MotionEvent.ACTION_DOWN);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    trackTouchEvent(event.getX());
                    if (notifyWhileDragging) {
                        notifyListener(MotionEvent.ACTION_MOVE);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != null) {
                    // The last finger position is applied before reporting. A cancel is reported
                    // as ACTION_UP.
                    trackTouchEvent(event.getX());
                    setPressed(false);
                    notifyListener(MotionEvent.ACTION_UP);
                    // Cleared only after the listener call, so the listener still sees which thumb
                    // was dragged.
                    pressedThumb = null;
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnRangeSeekBarChangeListener {
        /**
         * minValue and maxValue are in absolute units, rounded. isMin repeats whether pressedThumb
         * is MIN.
         */
        void onRangeSeekBarValuesChanged(RangeSeekBarForVideo bar, long minValue, long maxValue, int action, boolean isMin, Thumb pressedThumb);
    }
}
