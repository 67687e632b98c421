/*
 * Shows a two-button confirmation dialog at 80% width. The close icon and the right button dismiss
 * it. The left button gets no handler here, so callers attach their own action and decide when to
 * dismiss.
 */
package com.video.edit.skt.ui.mine

import android.content.Context
import com.weldarel.mylibrary.dialog.setClickDismiss
import com.weldarel.mylibrary.ui.vb.BaseVbDialog
import com.video.edit.skt.R
import com.video.edit.skt.databinding.DialogTwoButtonBinding

class TwoButtonDialog(windowContext: Context, title: String, content: String, leftTxt: String = "确定", rightTxt: String = "再想想") :
    BaseVbDialog<DialogTwoButtonBinding>(windowContext) {

    init {
        setWidth(0.8f)
            .setClickDismiss(R.id.close)
            .setClickDismiss(R.id.submit2)
        dBind.title.text = title
        dBind.content.text = content
        dBind.submit1.text = leftTxt
        dBind.submit2.text = rightTxt
    }
}
