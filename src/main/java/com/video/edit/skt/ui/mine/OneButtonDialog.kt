/*
 * Shows a one-button message dialog at 80% width with a title, a content text and the button text.
 * The close icon dismisses it; the submit button gets no handler here, so callers attach their own
 * action and decide when to dismiss.
 */
package com.video.edit.skt.ui.mine

import android.content.Context
import com.weldarel.mylibrary.dialog.setClickDismiss
import com.weldarel.mylibrary.ui.vb.BaseVbDialog
import com.video.edit.skt.R
import com.video.edit.skt.databinding.DialogOneButtonBinding

class OneButtonDialog(windowContext: Context, title: String, content: String, btnTxt: String = "确定") :
    BaseVbDialog<DialogOneButtonBinding>(windowContext) {

    init {
        setWidth(0.8f)
            .setClickDismiss(R.id.close)
        dBind.title.text = title
        dBind.content.text = content
        dBind.submit.text = btnTxt
    }
}
