/*
 * Receives a view's translation, scale and rotation through a change callback and a result
 * callback.
 */
package com.pritedex.base.jk;

/**
 * 拖动、缩放、旋转时的属性变化
 */
public interface OnTouchAttributeChangeListener {
    void onTouchChange(float translationX, float translationY, float scale, float rotation);

    void onTouchResult(float translationX, float translationY, float scale, float rotation);
}
