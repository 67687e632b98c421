/*
 * A 3 x 3 grid of position cells. Tapping a cell selects it and reports its index, counted row by
 * row from 0 at the top left to 8 at the bottom right, to onClickPosition.
 */
package com.lansosdk.edit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The selection lives only in selected, which onDraw reads. Cell positions are computed from the
 * current size, so drawing and hit testing agree.
 */
public class EditNinePositionView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no cell is selected; clearCheck returns to this.
     */
    private int selected = -1;
    private onClickPosition onClickPosition;

    public EditNinePositionView(Context context) {
        super(context);
    }

    public EditNinePositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditNinePositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClickPosition(onClickPosition onClickPosition) {
        this.onClickPosition = onClickPosition;
    }

    /**
     * A square grid as wide as the view allows, at most 180 dp.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = (int) (180 * getResources().getDisplayMetrics().density);
        // An UNSPECIFIED width has no usable size, so the 180 dp cap is used as is.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? max : Math.min(max, MeasureSpec.getSize(widthMeasureSpec));
        // Both sides are resolved from the same width, so the grid stays square unless the parent
        // forces a different height.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(width, heightMeasureSpec));
    }

    /**
     * Leaves no cell selected.
     */
    public void clearCheck() {
        selected = -1;
        invalidate();
    }

    private RectF cellRect(int index) {
        // At 540 px square, each cell is 180 px and the gap is 14.4 px. Index 4 then spans 194.4
        // to 345.6 on both axes.
        float cw = getWidth() / 3f;
        float ch = getHeight() / 3f;
        float gap = Math.min(cw, ch) * 0.08f;
        float left = (index % 3) * cw;
        float top = (index / 3) * ch;
        return new RectF(left + gap, top + gap, left + cw - gap, top + ch - gap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < 9; i++) {
            paint.setStyle(Paint.Style.FILL);
            // Light for the selected cell and dark for all others.
            paint.setColor(i == selected ? Color.parseColor("#F8F8F8") : Color.parseColor("#434343"));
            canvas.drawRoundRect(cellRect(i), 6, 6, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Claiming ACTION_DOWN is what makes the matching ACTION_UP arrive.
            return true;
        }
        // The size check avoids dividing by zero before layout.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            // Scales the touch to 0 to 3: on a 540 px width, x = 400 gives 1200 / 540 = 2.2, which
            // truncates to column 2.
            int col = (int) (event.getX() * 3 / getWidth());
            int row = (int) (event.getY() * 3 / getHeight());
            if (col >= 0 && col < 3 && row >= 0 && row < 3) {
                selected = row * 3 + col;
                invalidate();
                if (onClickPosition != null) {
                    // Called on every valid tap, including a tap on the cell that is already
                    // selected.
                    onClickPosition.onClickPos(selected);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface onClickPosition {
        void onClickPos(int index);
    }
}
