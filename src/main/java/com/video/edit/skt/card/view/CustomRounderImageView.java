/*
 * Picture of an album grid that can be dimmed: setMaskColor paints a colour (e.g. translucent
 * black for a chosen photo, transparent for none) over the image.
 */
package com.video.edit.skt.card.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomRounderImageView extends AppCompatImageView {
    private int mMaskColor = Color.TRANSPARENT;

    public CustomRounderImageView(Context context) {
        super(context);
    }

    public CustomRounderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaskColor(int color) {
        mMaskColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Color.alpha(mMaskColor) != 0) canvas.drawColor(mMaskColor);
    }
}
