/*
 * Shows a two-button delete dialog whose cancel and ensure buttons both just dismiss it, so no
 * result reaches the caller.
 */
package com.video.edit.skt.dialog

import com.pritedex.base.vb.VbDialog
import com.pritedex.kotlin.onClickNoMul
import com.video.edit.skt.databinding.DialogDeleteBinding

class DeleteDialog : VbDialog<DialogDeleteBinding>() {
    override fun initUI() {
        b.itemCancel.onClickNoMul { dismiss() }
        b.itemEnsure.onClickNoMul { dismiss() }
    }
}
