/*
 * Receives per-move translation deltas, and scale and rotation values, from simulated touch.
 */
package com.pritedex.base.jk;

/**
 * 模拟触摸：每次移动的增量
 */
public interface OnTouchSimulateListener {
    void onTranslationChange(float translationX, float translationY);

    void onScaleRotationChange(float scale, float rotation);
}
