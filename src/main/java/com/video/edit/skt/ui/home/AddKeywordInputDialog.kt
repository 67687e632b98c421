/*
 * Shows the text field for a custom keyword. On confirm it closes the dialog and posts the text
 * with StoreTaskAddUserKeyWordsApi, passing the tapped holder and the list view on to
 * AddKeywordHttpCallback, which updates the list when the call succeeds.
 */
package com.video.edit.skt.ui.home

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.BindingAdapter
import com.hjq.http.EasyHttp
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.video.edit.skt.R
import com.video.edit.skt.ui.home.api.StoreTaskAddUserKeyWordsApi

internal class AddKeywordInputDialog(
    private val activity: GetCustomerEditActivity,
    private val holder: BindingAdapter.BindingViewHolder,
    private val view: View
) : OnBindView<CustomDialog>(R.layout.layout_input_dialog) {

    override fun onBind(dialog: CustomDialog, v: View) {
        val etInput = v.findViewById<EditText>(R.id.et_input)
        val btnAffirm = v.findViewById<TextView>(R.id.btn_affirm)
        btnAffirm.setOnClickListener {
            // Only an exactly empty string is rejected with a toast; text made only of spaces is
            // sent as it is.
            if (etInput.text.toString() == "") {
                ToastUtils.showShort("请输入关键词!")
                return@setOnClickListener
            }
            dialog.dismiss()
            EasyHttp.post(activity)
                .api(StoreTaskAddUserKeyWordsApi().setParam(etInput.text.toString()))
                .request(AddKeywordHttpCallback(activity, holder, etInput, view))
        }
    }
}
