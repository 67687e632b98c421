/*
 * Sizes itself to the status bar height in both dimensions, so layouts can put it at the top as a
 * spacer.
 */
package com.weldarel.mylibrary.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.BarUtils

/**
 * 状态栏高度的view
 */
class StatusHeightView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored, so a 72 px status bar always gives a 72 × 72 px view.
        val statusBarHeight = BarUtils.getStatusBarHeight()
        setMeasuredDimension(statusBarHeight, statusBarHeight)
    }
}
