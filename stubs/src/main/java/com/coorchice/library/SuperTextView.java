/*
 * Stand-in for the SuperTextView library: a TextView drawn on a rounded background whose fill
 * (solid), corner radius and stroke are set in code.
 */
package com.coorchice.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Keeps fill, corner radius, stroke width and stroke colour in fields, and each setter writes all
 * four into one GradientDrawable background and returns this for chaining; a background set by XML
 * attributes stays until the first setter replaces it.
 */
public class SuperTextView extends TextView {

    private final GradientDrawable shape = new GradientDrawable();
    private int solid = Color.TRANSPARENT;
    private float corner;
    private int strokeColor = Color.BLACK;
    private float strokeWidth;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) setBackground(shape);
    }

    private SuperTextView apply() {
        shape.setColor(solid);
        shape.setCornerRadius(corner);
        shape.setStroke((int) strokeWidth, strokeColor);
        if (getBackground() != shape) setBackground(shape);
        invalidate();
        return this;
    }

    public int getSolid() {
        return solid;
    }

    public SuperTextView setSolid(int solid) {
        this.solid = solid;
        return apply();
    }

    public float getCorner() {
        return corner;
    }

    public SuperTextView setCorner(float corner) {
        this.corner = corner;
        return apply();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    /** Sets the stroke color; a stroke that had no width gets 1dp. */
    public SuperTextView setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        if (strokeWidth == 0) strokeWidth = getResources().getDisplayMetrics().density;
        return apply();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public SuperTextView setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return apply();
    }
}
