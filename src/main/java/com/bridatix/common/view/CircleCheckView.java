/*
 * Round check mark of the media picker: an empty white ring, or a filled red disc showing the
 * item's number in the selection. A tap does not change it by itself; it asks the listener
 * (onCheck when empty, onUnCheck when filled), which decides and sets the state.
 */
package com.bridatix.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleCheckView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean check;
    private int count;
    private OnCircleCheckListener onCircleCheckListener;

    public interface OnCircleCheckListener {
        void onCheck();

        void onUnCheck();
    }

    public CircleCheckView(Context context) {
        this(context, null);
    }

    public CircleCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (onCircleCheckListener == null) return;
            if (check) {
                onCircleCheckListener.onUnCheck();
            } else {
                onCircleCheckListener.onCheck();
            }
        });
    }

    public void setOnCircleCheckListener(OnCircleCheckListener onCircleCheckListener) {
        this.onCircleCheckListener = onCircleCheckListener;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
        invalidate();
    }

    /**
     * Number shown while checked; 0 or less shows none.
     */
    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f - 3;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (check) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(isEnabled() ? 0xfffe2c55 : Color.GRAY);
            canvas.drawCircle(cx, cy, radius, paint);
            if (count > 0) {
                String text = String.valueOf(count);
                paint.setColor(Color.WHITE);
                paint.setTextSize(radius);
                Paint.FontMetrics fm = paint.getFontMetrics();
                canvas.drawText(text, cx - paint.measureText(text) / 2, cy - (fm.ascent + fm.descent) / 2, paint);
            }
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x33000000);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setColor(isEnabled() ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
