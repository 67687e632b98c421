/*
 * Shows a message with cancel and ensure buttons. The caller sets the text and the optional
 * listeners as properties before initUI runs. Each button runs its listener and then dismisses.
 */
package com.video.edit.skt.dialog

import com.pritedex.base.jk.OnSimpleListener
import com.pritedex.base.vb.VbDialog
import com.pritedex.kotlin.onClickNoMul
import com.video.edit.skt.databinding.DialogMessageBinding

class MessageDialog : VbDialog<DialogMessageBinding>() {
    var contentStrId = 0
    var content: String? = null
    var onCancelClickListener: OnSimpleListener? = null
    var onEnsureClickListener: OnSimpleListener? = null
    override fun initUI() {
        b.itemCancel.onClickNoMul {
            onCancelClickListener?.onListen()
            dismiss()
        }
        // A nonzero string resource id wins over content. With id 0, the content string is shown
        // even when it is null.
        if (contentStrId != 0) b.title.setText(contentStrId)
        else b.title.setText(content)

        b.itemEnsure.onClickNoMul {
            onEnsureClickListener?.onListen()
            dismiss()
        }
    }
}
