/*
 * A variant of the bottom list that takes only an array and reports just the tapped string. Rows
 * reuse the same item layout, but only its text view is added to the container, padded by 10 dp on
 * every side.
 */
package com.video.edit.skt.dialog

import android.view.Gravity
import com.pritedex.base.jk.OnListener
import com.pritedex.base.vb.VbDialog
import com.pritedex.kotlin.onClickNoMul
import com.weldarel.mylibrary.ext.dp2px
import com.video.edit.skt.R
import com.video.edit.skt.databinding.DialogMyBottomListBinding
import com.video.edit.skt.databinding.ItemBottomListBinding

class MyBottomListNewDialog : VbDialog<DialogMyBottomListBinding>() {
    var array: Array<String>? = null

    var onClickListener: OnListener<String>? = null
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initUI() {
        b.listLayout.removeAllViews()
        // A null or empty array leaves only the cancel button.
        array?.forEach { addItem(it) }
        b.cancel.onClickNoMul {
            dismiss()
        }
    }

    private fun addItem(string: String) {
        val itemBinding = ItemBottomListBinding.inflate(layoutInflater)
        val text = itemBinding.text
        // dp2px turns 10 dp into pixels for the screen density, for example 30 px at density 3.
        val padding: Int = 10f.dp2px()
        text.setPadding(padding, padding, padding, padding)
        // The text view is added instead of the inflated root, so it must have no parent in the
        // item layout, or addView throws.
        b.listLayout.addView(text)
        text.setText(string)
        text.onClickNoMul {
            dismiss()
            onClickListener?.onListen(string)
        }
    }

    override fun getDialogEnterExitAnimStyle(): Int {
        return R.style.Anim_Bottom_In
    }
}
