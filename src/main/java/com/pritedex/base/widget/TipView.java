/*
 * TextView with a small red badge at its top-right corner showing a count (hidden at 0).
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The badge is drawn over the text after normal TextView drawing, in the top-right corner of the
 * view's bounds; padding is not taken into account.
 */
public class TipView extends AppCompatTextView {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint numPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tipCount;

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotPaint.setColor(Color.RED);
        numPaint.setColor(Color.WHITE);
        numPaint.setTextAlign(Paint.Align.CENTER);
        numPaint.setTextSize(9 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTipCount(int tipCount) {
        this.tipCount = tipCount;
        // Only a redraw is needed, since the badge's size does not depend on the count.
        invalidate();
    }

    public int getTipCount() {
        return tipCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tipCount <= 0) return;
        // Radius is 7 dp, and the circle touches the top and right edges. At density 2, r is 14
        // and the centre is at (width - 14, 14).
        float r = 7 * getResources().getDisplayMetrics().density;
        float cx = getWidth() - r, cy = r;
        canvas.drawCircle(cx, cy, r, dotPaint);
        // Counts above 99 show as "99", so the text stays at most two digits.
        String text = tipCount > 99 ? "99" : String.valueOf(tipCount);
        // Half of descent plus ascent is subtracted to centre the digits on the circle's centre.
        canvas.drawText(text, cx, cy - (numPaint.descent() + numPaint.ascent()) / 2, numPaint);
    }
}
