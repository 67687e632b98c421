/*
 * Three tabs, video, poster and article, with no padding, gray and txt_black title colours, no
 * indicator and ignored taps; because the class is open, a subclass can override any of these.
 * titleName throws for an index outside 0 to 2.
 */
package com.video.edit.skt.ui.custom

import com.video.edit.skt.R

open class ThreeNavigator : INavigator {
    private val titles: ArrayList<String> = arrayListOf("视频", "海报", "文章")


    override fun titleName(index: Int): String {
        return titles[index]
    }

    override fun isAdjustMode(): Boolean {
        return false
    }

    override fun normalColor(): Int {
        return R.color.gray
    }

    override fun onClick(index: Int) {
    }

    override fun paddingSizeLeft(): Float {
        return 0f
    }

    override fun paddingSizeRight(): Float {
        return 0f
    }

    override fun selectedColor(): Int {
        return R.color.txt_black
    }

    override fun showIndicator(): Boolean {
        return false
    }

    override fun countSize(): Int {
        return titles.size
    }
}
