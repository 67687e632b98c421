/*
 * Shows a list of tappable text rows anchored at the bottom, plus a cancel button. initUI clears
 * the container and adds one inflated row per entry from list or array. A row's click dismisses
 * the dialog and reports both the row's index and its text to whichever listeners are set.
 */
package com.video.edit.skt.dialog

import android.view.Gravity
import com.pritedex.base.jk.OnListener
import com.pritedex.base.vb.VbDialog
import com.pritedex.kotlin.onClickNoMul
import com.video.edit.skt.R
import com.video.edit.skt.databinding.DialogMyBottomListBinding
import com.video.edit.skt.databinding.ItemBottomListBinding

class MyBottomListDialog : VbDialog<DialogMyBottomListBinding>() {
    var array: Array<String>? = null
    var list: MutableList<String>? = null
    var onClickListener: OnListener<Int>? = null
    var onClickValueListener: OnListener<String>? = null
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initUI() {
        b.listLayout.removeAllViews()
        // A non-empty list wins and array is then ignored; if both are null or empty, only the
        // cancel button remains.
        if (list != null && list!!.isNotEmpty()) {
            for (i in 0 until list!!.size) {
                addItem(list!![i], i)
            }
        } else if (array != null && array!!.isNotEmpty()) {
            for (i in 0 until array!!.size) {
                addItem(array!![i], i)
            }
        }
        b.cancel.onClickNoMul {
            dismiss()
        }
    }

    private fun addItem(string: String, index: Int) {
        // The row is inflated without a parent and is attached by the addView call that follows.
        val itemBinding = ItemBottomListBinding.inflate(layoutInflater)
        b.listLayout.addView(itemBinding.root)
        itemBinding.text.setText(string)
        itemBinding.text.onClickNoMul {
            dismiss()
            // The index is the entry's position in the source that was used; for example, tapping
            // the third row reports 2 along with that row's string.
            onClickListener?.onListen(index)
            onClickValueListener?.onListen(string)
        }
    }

    override fun getDialogEnterExitAnimStyle(): Int {
        return R.style.Anim_Bottom_In
    }
}
