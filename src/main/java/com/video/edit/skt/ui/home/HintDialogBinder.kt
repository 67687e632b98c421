/*
 * Binds layout_hint_dialog for a DialogX CustomDialog. Its confirm button only dismisses the
 * dialog, so the dialog just shows its content until the button is tapped.
 */
package com.video.edit.skt.ui.home

import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.video.edit.skt.R

class HintDialogBinder(

  ) :
    OnBindView<CustomDialog>(
        R.layout.layout_hint_dialog
    ) {
    override fun onBind(dialog: CustomDialog?, v: View?) {
        val btnAffirm = v!!.findViewById<TextView>(R.id.btn_affirm)
        btnAffirm.setOnClickListener {
            dialog!!.dismiss()
        }
    }
}
