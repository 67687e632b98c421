/*
 * Partial navigator that takes its side padding from the constructor, 0 by default, with fixed
 * colours, an indicator and a no-op click; subclasses still supply titles and count.
 */
package com.video.edit.skt.ui.custom

import com.video.edit.skt.R

internal abstract class MyCommonNavigator(
    val left: Float = 0f,
    val right: Float = 0f
) : INavigator {


    override fun paddingSizeLeft(): Float {
        return left
    }

    override fun paddingSizeRight(): Float {
        return right
    }

    override fun isAdjustMode(): Boolean {
        return false
    }

    override fun normalColor(): Int {
        return R.color.c_666
    }

    override fun onClick(index: Int) {
    }

    override fun selectedColor(): Int {
        return R.color.main_tab_text_p
    }

    override fun showIndicator(): Boolean {
        return true
    }


}
