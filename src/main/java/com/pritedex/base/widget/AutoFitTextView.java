/*
 * Draws its text on a single line, shrinking the font until the text fits the view's width. The
 * base size comes from the android:textSize attribute, or from the R.dimen.dp14 resource when that
 * attribute is missing or not positive. Every onDraw starts again from that base size, so a narrow
 * pass never makes the text smaller for later, wider passes.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pritedex.base.R;
import com.pritedex.base.util.UIHelper;

public class AutoFitTextView extends AppCompatTextView {

    /**
     * Base size in pixels that each draw starts from. It stays fixed after init.
     */
    private float textSize;

    public AutoFitTextView(Context context) {
        super(context);
        init(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoFitTextView);
            textSize = a.getDimension(R.styleable.AutoFitTextView_android_textSize, 0);
            a.recycle();
        }
        // Covers the single-argument constructor, which passes null attrs, and an explicit size of
        // 0.
        if (textSize <= 0) textSize = UIHelper.getDimePx(context, R.dimen.dp14);
        setSingleLine(true);
        setMaxLines(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        CharSequence text = getText();
        if (paint != null && text != null && getWidth() > 0) {
            // Shrink the text size step by step until the text fits on one line
            float ts = textSize;
            paint.setTextSize(ts);
            float w = paint.measureText(text.toString());
            // Suppose the view is 200 wide with 20 of padding and the text measures 190 at the
            // base size: 210 > 200, so the loop retries one pixel smaller until the sum is at most
            // 200.
            while ((w + getPaddingLeft() + getPaddingRight()) > getWidth()) {
                ts -= 1;
                // Stops before the size reaches 0. Very long text then stays drawn at 1 pixel, the
                // last size set.
                if (ts <= 0) break;
                paint.setTextSize(ts);
                w = paint.measureText(text.toString());
            }
        }
        super.onDraw(canvas);
    }
}
