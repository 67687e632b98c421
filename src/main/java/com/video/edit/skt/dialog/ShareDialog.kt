/*
 * Share picker that reports the chosen button through the constructor callback, passing 2 for the
 * friend button and 3 for the group button; back just dismisses.
 */
package com.video.edit.skt.dialog

import com.pritedex.base.vb.VbDialog
import com.pritedex.kotlin.onClickNoMul
import com.video.edit.skt.databinding.DialogShareBinding

class ShareDialog(val onShare: (Int) -> Unit) : VbDialog<DialogShareBinding>() {
    override fun initUI() {
        b.back.onClickNoMul {
            dismiss()
        }

        // 分享
        b.wxFriend.onClickNoMul {
            onShare.invoke(2)
            dismiss()
        }
        b.wxGroup.onClickNoMul {
            onShare.invoke(3)
            dismiss()
        }
    }
}
