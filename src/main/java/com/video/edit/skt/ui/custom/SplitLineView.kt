/*
 * Thin divider view painted with the app_bg colour.
 */
package com.video.edit.skt.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.weldarel.mylibrary.ext.dp2px
import com.video.edit.skt.R

/**
 * 控件分割线
 */
class SplitLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {



    init {
        setBackgroundColor(resources.getColor(R.color.app_bg))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is forced to 0.5 dp in pixels whatever layout_height asks for, so the line stays
        // hairline thin.
        setMeasuredDimension(widthMeasureSpec, 0.5f.dp2px())
    }
}
