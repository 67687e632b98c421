/*
 * Binds the prompt dialog layout. Confirming saves the read_external flag, dismisses the dialog
 * and starts video editing with true as the second argument.
 */
package com.video.edit.skt.ui.home

import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.video.edit.skt.R
import com.video.edit.skt.startVideoEdit
import com.video.edit.skt.util.MMKVUtil

internal class VideoEditPromptBinder(private val fragment: HomeFragment) : OnBindView<CustomDialog>(R.layout.prompt_dialog) {

    override fun onBind(dialog: CustomDialog, v: View) {
        // The title and content keep the layout's own text here.
        val btn_affirm = v.findViewById<TextView>(R.id.btn_affirm)
        btn_affirm.setOnClickListener {
            MMKVUtil.putBoolean("read_external", true)
            dialog.dismiss()
            startVideoEdit(fragment.mActivity, true)
        }
    }
}
