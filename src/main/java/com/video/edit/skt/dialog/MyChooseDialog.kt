/*
 * Shows a two-button confirmation dialog filled from the public fields, which initUI copies into
 * the bound views. Cancel only dismisses; confirm calls onEnsureListener first and then dismisses.
 */
package com.video.edit.skt.dialog

import android.text.Html
import com.pritedex.base.jk.OnSimpleListener
import com.pritedex.base.vb.VbDialog
import com.pritedex.kotlin.onClickNoMul
import com.video.edit.skt.databinding.DialogMyChooseBinding

class MyChooseDialog : VbDialog<DialogMyChooseBinding>() {
    var title: String? = null
    var content: String? = null
    var onEnsureListener: OnSimpleListener? = null
    var drawId: Int? = 0

    override fun initUI() {
        b.title.text = title
        b.content.text = Html.fromHtml(content ?: "")
        drawId?.let { b.topBg.setImageResource(it) }

        b.itemCancel.onClickNoMul {
            dismiss()
        }
        b.itemEnsure.onClickNoMul {
            // The listener runs while the dialog is still showing, before dismiss.
            onEnsureListener?.onListen()
            dismiss()
        }
    }
}
