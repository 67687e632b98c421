/*
 * A vertical wheel of text items: the selected item is drawn large in the centre, neighbours
 * smaller and fainter. Dragging scrolls the wheel; on release it settles on the nearest item and
 * reports it to the OnSelectListener.
 */
package com.pritedex.base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pritedex.base.jk.OnListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The wheel's state is selected plus moveOffset, the pixel drag from rest. moveOffset is positive
 * when the finger moves down. Drawing, touch handling and the settle animation all read and write
 * these two fields.
 */
public class PickerView extends View {
    private final List<String> dataList = new ArrayList<>();
    private int selected;
    private float moveOffset;
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float maxTextSize, minTextSize;
    private int textColor = 0xFF333333;
    private OnListener<String> onSelectListener;
    private ValueAnimator animator;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // Sizes scale with scaledDensity, so they follow the user's font-size setting. At
        // scaledDensity 2 they are 36 and 26 pixels.
        float sd = getResources().getDisplayMetrics().scaledDensity;
        maxTextSize = 18 * sd;
        minTextSize = 13 * sd;
    }

    public void setData(List<String> data) {
        dataList.clear();
        if (data != null) dataList.addAll(data);
        // Clamps the old index into the new list. For an empty list Math.min gives -1 and Math.max
        // lifts it back to 0.
        selected = Math.max(0, Math.min(selected, dataList.size() - 1));
        moveOffset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        if (index < 0 || index >= dataList.size()) return;
        selected = index;
        moveOffset = 0;
        invalidate();
    }

    public void setSelected(String text) {
        // indexOf returns -1 for text not in the list, which setSelected ignores.
        setSelected(dataList.indexOf(text));
    }

    public int getSelectedIndex() {
        return selected;
    }

    public String getSelectedText() {
        return dataList.isEmpty() ? null : dataList.get(selected);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setOnSelectListener(OnListener<String> onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private float itemHeight() {
        // Row pitch comes from the largest text: with maxTextSize 36 each row is 79.2 pixels.
        return maxTextSize * 2.2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty()) return;
        float h = itemHeight();
        // Rows drawn on each side of the centre. A 400-pixel-high view with 79.2-pixel rows gives
        // (int) 2.52 + 1 = 3, so offsets -3..3 are tried and out-of-range indexes are skipped.
        int visible = (int) (getHeight() / h / 2) + 1;
        for (int i = -visible; i <= visible; i++) {
            int index = selected + i;
            if (index < 0 || index >= dataList.size()) continue;
            float dy = i * h + moveOffset;
            // Scale falls from 1 at the centre toward 0 at the view's edge. At 79.2 pixels from
            // centre in a 400-pixel view it is 1 - 79.2 / 201 ≈ 0.61, which shrinks the size and
            // sets alpha between 80 and 255.
            float scale = Math.max(0f, 1f - Math.abs(dy) / (getHeight() / 2f + 1));
            paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
            paint.setColor(Color.argb((int) (80 + 175 * scale), Color.red(textColor), Color.green(textColor), Color.blue(textColor)));
            // Subtracting half of descent plus ascent centres the glyphs on the row's y, instead
            // of putting the baseline there.
            float y = getHeight() / 2f + dy - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(dataList.get(index), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dataList.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cancels a running settle animation so it cannot overwrite the offset of the new
                // drag.
                if (animator != null) animator.cancel();
                lastY = event.getY();
                // Stops a scrolling parent from taking over vertical drags.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveOffset += event.getY() - lastY;
                lastY = event.getY();
                float h = itemHeight();
                // Crossing half a row moves the selection and shifts the offset by a full row, so
                // the drawing does not jump. With rows of 79.2, an offset of 50 becomes the
                // previous item at -29.2. At either end of the list the offset is not limited.
                while (moveOffset > h / 2 && selected > 0) {
                    selected--;
                    moveOffset -= h;
                }
                while (moveOffset < -h / 2 && selected < dataList.size() - 1) {
                    selected++;
                    moveOffset += h;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Animates the remaining offset to zero in 150 ms. The listener is called at once
                // with the chosen item, also after a plain tap.
                animator = ValueAnimator.ofFloat(moveOffset, 0);
                animator.setDuration(150);
                animator.addUpdateListener(animation -> {
                    moveOffset = (float) animation.getAnimatedValue();
                    invalidate();
                });
                animator.start();
                if (onSelectListener != null) onSelectListener.onListen(dataList.get(selected));
                return true;
        }
        return super.onTouchEvent(event);
    }
}
