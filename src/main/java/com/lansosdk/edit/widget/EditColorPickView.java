/*
 * A palette of round color swatches laid out in rows that fill the view's width. Tapping a swatch
 * selects it, draws a ring around it and reports its index and color to onClickColorListener.
 */
package com.lansosdk.edit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds the palette, the selected index and the listener. setColors feeds the row count used by
 * onMeasure, and onDraw and onTouchEvent both derive the column count from the current width, so a
 * tap maps to the swatch drawn under it.
 */
public class EditColorPickView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Never null, because setColors swaps null for an empty array, so the loops and length checks
     * need no null test.
     */
    private int[] colors = new int[0];
    /**
     * -1 means no swatch is selected. setColors resets it because an old index could point past a
     * shorter array or at a different color.
     */
    private int selected = -1;
    /**
     * Side of the square cell holding one swatch.
     */
    private final float cellSize;
    private onClickColorListener onClickColorListener;

    public EditColorPickView(Context context) {
        this(context, null);
    }

    public EditColorPickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditColorPickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 40 dp in pixels, for example 120 px at density 3.
        cellSize = 40 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(int[] colors) {
        this.colors = colors == null ? new int[0] : colors;
        selected = -1;
        // The row count, and so the measured height, depends on colors.length, so a new layout
        // pass is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setOnClickColorListener(onClickColorListener onClickColorListener) {
        this.onClickColorListener = onClickColorListener;
    }

    private int getColumns(int width) {
        // Counts the whole cells that fit between the paddings, and never fewer than one so the
        // divisions by columns cannot divide by zero. For example, a 500 px width with 20 px
        // padding on each side and 120 px cells gives 460 / 120 = 3 columns.
        return Math.max(1, (int) ((width - getPaddingLeft() - getPaddingRight()) / cellSize));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Ceiling division: 7 colors in 3 columns give (7 + 2) / 3 = 3 rows. No colors give 0 rows
        // and a height of the paddings only.
        int rows = (colors.length + getColumns(width) - 1) / getColumns(width);
        int height = (int) (rows * cellSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int columns = getColumns(getWidth());
        float radius = cellSize * 0.35f;
        for (int i = 0; i < colors.length; i++) {
            // Swatch i sits in column i % columns and row i / columns, centred in its cell. With 3
            // columns, swatch 4 is at column 1, row 1.
            float cx = getPaddingLeft() + (i % columns + 0.5f) * cellSize;
            float cy = getPaddingTop() + (i / columns + 0.5f) * cellSize;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            canvas.drawCircle(cx, cy, radius, paint);
            if (i == selected) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(cellSize * 0.06f);
                paint.setColor(Color.WHITE);
                // The ring's radius of 0.45 cell plus half its 0.06 stroke stays within the
                // half-cell, so it does not touch neighbouring swatches.
                canvas.drawCircle(cx, cy, cellSize * 0.45f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Claiming ACTION_DOWN is what lets this view receive the matching ACTION_UP.
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int columns = getColumns(getWidth());
            int col = (int) ((event.getX() - getPaddingLeft()) / cellSize);
            int row = (int) ((event.getY() - getPaddingTop()) / cellSize);
            int index = row * columns + col;
            // index < colors.length rejects taps on the empty cells after the last swatch. With 7
            // colors in 3 columns, a tap at row 2, column 1 gives index 7 and is ignored, though
            // it is still consumed.
            if (col >= 0 && col < columns && row >= 0 && index < colors.length) {
                selected = index;
                invalidate();
                if (onClickColorListener != null) {
                    onClickColorListener.onClickColor(index, colors[index]);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface onClickColorListener {
        void onClickColor(int pos, int color);
    }
}
