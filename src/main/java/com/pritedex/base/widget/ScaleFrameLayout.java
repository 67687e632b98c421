/*
 * FrameLayout that can keep a width/height ratio: with a ratio set (> 0) its height follows its
 * measured width.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame whose height is derived from the width it is offered whenever scaleWidthOfHeight is
 * positive.
 */
public class ScaleFrameLayout extends FrameLayout {
    private float scaleWidthOfHeight;

    public ScaleFrameLayout(Context context) {
        super(context);
    }

    public ScaleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param scaleWidthOfHeight 宽/高，0为不限制
     */
    public void setScaleWidthOfHeight(float scaleWidthOfHeight) {
        this.scaleWidthOfHeight = scaleWidthOfHeight;
        // Requests a layout so the new ratio applies on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (scaleWidthOfHeight > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height is forced EXACTLY to the width divided by the ratio, truncated: width 1080 at
            // ratio 1.5 gives 720. The width spec passes on unchanged, and a zero or negative
            // ratio leaves both specs as given.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / scaleWidthOfHeight), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
