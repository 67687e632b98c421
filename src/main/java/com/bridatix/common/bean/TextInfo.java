/*
 * Content and style of one text layer, carried between CustomText, which renders it, and the
 * layer, which keeps it as its user object. The defaults match a fresh CustomText: white text
 * with a white border on a clear background.
 */
package com.bridatix.common.bean;

import android.graphics.Color;

import java.io.Serializable;

/**
 * Plain holder of one text layer's content and style: packed ARGB colours, widths, size, alpha and
 * shadow settings, each with a getter and setter that store the value unchecked. Every field is a
 * primitive or a String, so Java serialization writes the whole object. The no-argument
 * constructor keeps the defaults below, and the other one sets only the content.
 */
public class TextInfo implements Serializable {
    /**
     * Starts empty rather than null, but TextInfo(String) and setContent store whatever they are
     * given, null included.
     */
    private String content = "";
    /**
     * Colours are packed ARGB ints as in android.graphics.Color; TRANSPARENT has alpha 0.
     */
    private int backgroundColor = Color.TRANSPARENT;
    private int textColor = Color.WHITE;
    private int borderColor = Color.WHITE;
    /**
     * The shadow radius and offsets below have non-zero defaults, but this colour has zero alpha,
     * so the default shadow is invisible until a colour is set.
     */
    private int shadowColor = Color.TRANSPARENT;
    /**
     * The three widths each default to 5.0 and are kept apart, so changing one leaves the others
     * as they were.
     */
    private float whiteBorderWidth = 5.0f;
    private float textSize = 100.0f;
    private float normalStrokeWidth = 5.0f;
    private float borderStrokeWidth = 5.0f;
    /**
     * Alpha on the 0 to 255 scale of Android colours, where 255 is opaque; setTextAlpha does not
     * clamp, so callers must keep values inside that range.
     */
    private int textAlpha = 255;
    private float shadowRadius = 8.0f;
    private float shadowDx = 5.0f;
    private float shadowDy = 5.0f;

    public TextInfo() {
    }

    public TextInfo(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public float getWhiteBorderWidth() {
        return whiteBorderWidth;
    }

    public void setWhiteBorderWidth(float whiteBorderWidth) {
        this.whiteBorderWidth = whiteBorderWidth;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getNormalStrokeWidth() {
        return normalStrokeWidth;
    }

    public void setNormalStrokeWidth(float normalStrokeWidth) {
        this.normalStrokeWidth = normalStrokeWidth;
    }

    public float getBorderStrokeWidth() {
        return borderStrokeWidth;
    }

    public void setBorderStrokeWidth(float borderStrokeWidth) {
        this.borderStrokeWidth = borderStrokeWidth;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public void setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public float getShadowDx() {
        return shadowDx;
    }

    public void setShadowDx(float shadowDx) {
        this.shadowDx = shadowDx;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    public void setShadowDy(float shadowDy) {
        this.shadowDy = shadowDy;
    }
}
