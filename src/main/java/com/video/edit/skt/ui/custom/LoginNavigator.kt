/*
 * Two login tabs, password and verification code, with 15 padding per side, an indicator and
 * colours c_666 and main_tab_text_p; onClick is left to the subclass.
 */
package com.video.edit.skt.ui.custom

import com.video.edit.skt.R

internal abstract class LoginNavigator : INavigator {

    private val titles: ArrayList<String> = arrayListOf("密码登录", "验证码登录")

    /**
     * index must be 0 or 1; anything else throws.
     */
    override fun titleName(index: Int): String {
        return titles[index]
    }

    override fun isAdjustMode(): Boolean {
        return false
    }

    override fun normalColor(): Int {
        return R.color.c_666
    }

    override fun paddingSizeLeft(): Float {
        return 15f
    }

    override fun paddingSizeRight(): Float {
        return 15f
    }

    override fun selectedColor(): Int {
        return R.color.main_tab_text_p
    }

    override fun showIndicator(): Boolean {
        return true
    }

    override fun countSize(): Int {
        return titles.size
    }

}
