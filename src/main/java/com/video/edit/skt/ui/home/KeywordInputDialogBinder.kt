/*
 * Binds layout_input_dialog for a DialogX CustomDialog that collects a custom keyword. Confirming
 * posts the keyword through StoreTaskAddUserKeyWordsApi and passes the activity, row holder, input
 * and view on to KeywordAddCallback, which updates the list.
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

class KeywordInputDialogBinder(
    private val activity: GetCustomerEditActivity,
    private val holder: BindingAdapter.BindingViewHolder,
    private val view: View?
) :
    OnBindView<CustomDialog>(
        R.layout.layout_input_dialog
    ) {
    override fun onBind(dialog: CustomDialog?, v: View?) {
        val etInput = v!!.findViewById<EditText>(R.id.et_input)
        val btnAffirm = v.findViewById<TextView>(R.id.btn_affirm)
        btnAffirm.setOnClickListener {
            // Only exactly empty text is refused, and in that case the dialog stays open;
            // whitespace-only input is still sent.
            if (etInput.text.toString() == "") {
                ToastUtils.showShort("请输入关键词!")
            } else {
                // The dialog is dismissed before the request is made, so a failed request leaves
                // no dialog open.
                dialog!!.dismiss()
                EasyHttp.post(activity)
                    .api(StoreTaskAddUserKeyWordsApi().setParam(etInput.text.toString()))
                    .request(KeywordAddCallback(activity, holder, etInput, view))
            }
        }
    }
}
