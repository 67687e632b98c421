/*
 * The same three tabs as ThreeNavigator, restyled for an indicator strip: 15 padding on each side,
 * c_666 and theme_color titles, a visible indicator, and taps ignored unless a subclass overrides
 * onClick. Index must be within 0 to 2.
 */
package com.video.edit.skt.ui.custom

import com.video.edit.skt.R

open class ThreeNavigator2 : INavigator {
    private val titles: ArrayList<String> = arrayListOf("视频", "海报", "文章")


    override fun titleName(index: Int): String {
        return titles[index]
    }

    override fun isAdjustMode(): Boolean {
        return false
    }

    override fun normalColor(): Int {
        return R.color.c_666
    }

    override fun onClick(index: Int) {
    }

    override fun paddingSizeLeft(): Float {
        return 15f
    }

    override fun paddingSizeRight(): Float {
        return 15f
    }

    override fun selectedColor(): Int {
        return R.color.theme_color
    }

    override fun showIndicator(): Boolean {
        return true
    }

    override fun countSize(): Int {
        return titles.size
    }
}
