/*
 * Carries a snapshot of one text item's content, style, rectangle and angle from
 * EditCustomText.getTextInfo to loadTextInfo. The defaults match EditCustomText, so an info built
 * from content alone loads with the same look.
 */
package com.lansosdk.edit.bean;

import android.graphics.Color;
import android.graphics.RectF;

public class EditTextInfo {
	private String content;
	private int backgroundColor;
	private int textColor;
	private int borderColor;
	private int shadowColor;

	private float whiteBorderWidth;
	private float textSize;
	private float normalStrokeWidth;
	private float borderStrokeWidth;
	private int textAlpha;

	private float shadowRadius;
	private float shadowDx;
	private float shadowDy;

	/**
	 * Null until set. loadTextInfo treats null as a request to centre the text, then fills this
	 * field in.
	 */
	private RectF textRectf;
	/**
	 * Rotation in degrees, as accumulated by EditCustomText.
	 */
	private float totalAngle;

	/**
	 * Zero means unset: getTextInfo writes these only when both ratios are non-zero.
	 */
	private float conversionWidthRatio = 0.0f;
	private float conversionHeightRatio = 0.0f;

	public EditTextInfo() {
		backgroundColor = Color.TRANSPARENT;
		textColor = Color.WHITE;
		borderColor = Color.WHITE;
		shadowColor = Color.TRANSPARENT;

		whiteBorderWidth = 5.0f;
		textSize = 100.0f;
		normalStrokeWidth = 5.0f;
		borderStrokeWidth = 5.0f;
		textAlpha = 255;
		shadowRadius = 8.0f;
		shadowDx = 5.0f;
		shadowDy = 5.0f;
	}

	public EditTextInfo(String content) {
		this();
		this.content = content;
	}

	/**
	 * Returns the stored object itself, so changes made to it alter this info.
	 */
	public RectF getTextRectf() {
		return this.textRectf;
	}

	/**
	 * Keeps a copy, so later moves of the source rect do not reach this info.
	 */
	public void setTextRectf(RectF textRectf) {
		this.textRectf = new RectF(textRectf);
	}

	public float getTotalAngle() {
		return this.totalAngle;
	}

	public void setTotalAngle(float totalAngle) {
		this.totalAngle = totalAngle;
	}

	public float getConversionWidthRatio() {
		return this.conversionWidthRatio;
	}

	public void setConversionWidthRatio(float conversionWidthRatio) {
		this.conversionWidthRatio = conversionWidthRatio;
	}

	public float getConversionHeightRatio() {
		return this.conversionHeightRatio;
	}

	public void setConversionHeightRatio(float conversionHeightRatio) {
		this.conversionHeightRatio = conversionHeightRatio;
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
