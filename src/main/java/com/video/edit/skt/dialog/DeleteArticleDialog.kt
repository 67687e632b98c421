/*
 * Shows a delete confirmation in which the clear button only closes the dialog. The ok button
 * first passes the clicked view to the caller's listener and then closes it.
 */
package com.video.edit.skt.dialog

import android.content.Context
import android.view.View
import com.pritedex.kotlin.onClickNoMul
import com.weldarel.mylibrary.ui.vb.BaseVbDialog
import com.video.edit.skt.databinding.DialogDeleteArticleBinding

class DeleteArticleDialog(
    windowContext: Context,
    clickListener: View.OnClickListener
) :
    BaseVbDialog<DialogDeleteArticleBinding>(windowContext) {
    init {
        dBind.clear.onClickNoMul {
            dismiss()
        }
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        dBind.ok.onClickNoMul {
            clickListener.onClick(it)
            dismiss()
        }
    }
}
