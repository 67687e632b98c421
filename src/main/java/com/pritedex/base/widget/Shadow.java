/*
 * FrameLayout that paints a soft shadow around its area (inside its padding): a rounded
 * rectangle with a blurred dark shadow, drawn in software under the children.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The padding leaves room for the blur, which spreads outside the white rounded rectangle painted
 * behind the children.
 */
public class Shadow extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float shadowRadius, corner;

    public Shadow(Context context) {
        this(context, null);
    }

    public Shadow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Shadow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        shadowRadius = 6 * density;
        corner = 6 * density;
        paint.setColor(Color.WHITE);
        // Default shadow: 6 dp blur, offset 1 dp downward, black at 0x33 alpha.
        paint.setShadowLayer(shadowRadius, 0, density, 0x33000000);
        // Hardware-accelerated rendering on older Android versions does not draw shadow layers on
        // shapes, hence the software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A FrameLayout skips onDraw unless this flag is cleared, and the shadow is painted there.
        setWillNotDraw(false);
    }

    public void setShadow(float radiusPx, int shadowColor) {
        shadowRadius = radiusPx;
        // The downward offset is a sixth of the blur: a 12 px blur moves the shadow 2 px down.
        paint.setShadowLayer(radiusPx, 0, radiusPx / 6f, shadowColor);
        invalidate();
    }

    public void setCorner(float cornerPx) {
        corner = cornerPx;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rect = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Nothing is drawn when the padding leaves no area.
        if (rect.width() > 0 && rect.height() > 0) {
            canvas.drawRoundRect(rect, corner, corner, paint);
        }
        // Children are drawn after onDraw, so the card always lies beneath them.
        super.onDraw(canvas);
    }
}
