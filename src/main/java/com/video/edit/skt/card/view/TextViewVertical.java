/*
 * Draws its text top to bottom, one character under the other, starting a new column to the left
 * when the height is used up (as on style 5 of the card).
 */
package com.video.edit.skt.card.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class TextViewVertical extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Never null, since setText maps null to an empty string, so measure and draw read its length
     * directly.
     */
    private String mText = "";

    public TextViewVertical(Context context) {
        this(context, null);
    }

    public TextViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        setTextSize(14);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        // Layout is requested because both the height wanted and the column count depend on the
        // text length.
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    private float lineHeight() {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every column is as wide as one full-width character, whatever glyphs the text holds.
        float charW = mPaint.measureText("中");
        int wantH = (int) (lineHeight() * mText.length()) + getPaddingTop() + getPaddingBottom();
        int h = resolveSize(wantH, heightMeasureSpec);
        // For example, a height of 300 px, no padding and a 40 px row give 7 per column, and 20
        // characters then need (20 + 6) / 7 = 3 columns. The floor of 1 keeps perColumn from being
        // 0 when the view is shorter than one row.
        int perColumn = Math.max(1, (int) ((h - getPaddingTop() - getPaddingBottom()) / lineHeight()));
        int columns = Math.max(1, (mText.length() + perColumn - 1) / perColumn);
        int w = resolveSize((int) (charW * columns) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float lh = lineHeight();
        float charW = mPaint.measureText("中");
        int perColumn = Math.max(1, (int) ((getHeight() - getPaddingTop() - getPaddingBottom()) / lh));
        float ascent = -mPaint.getFontMetrics().ascent;
        for (int i = 0; i < mText.length(); i++) {
            int column = i / perColumn;
            // Column 0 sits at the right edge, and each later column steps one character width to
            // the left.
            float x = getWidth() - getPaddingRight() - charW * (column + 1);
            // Baseline of the row: the top padding, plus the whole rows above it, plus the ascent
            // made positive.
            float y = getPaddingTop() + (i % perColumn) * lh + ascent;
            canvas.drawText(String.valueOf(mText.charAt(i)), x, y, mPaint);
        }
    }
}
