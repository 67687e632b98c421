/*
 * Stand-in for the ShadowLayout library: a FrameLayout used as a container in layouts. The layouts
 * set no shadow attributes, so it draws no shadow of its own; the stroke colour the app sets is
 * drawn as a rounded outline.
 */
package com.lihang;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStrokeColor(int color) {
        GradientDrawable outline = new GradientDrawable();
        float density = getResources().getDisplayMetrics().density;
        outline.setCornerRadius(8 * density);
        outline.setStroke(Math.max(1, (int) density), color);
        setBackground(outline);
    }
}
