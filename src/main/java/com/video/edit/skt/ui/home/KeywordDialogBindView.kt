/*
 * Binds a keyword-selection dialog whose two flow-laid-out lists show the activity's
 * mStoreKeyWordListTwo and mSystemWordListTwo, with those same list objects set as the adapters'
 * models. On confirm, every item with status 1 from both lists, store keywords first, is written
 * back to the activity's tvKeyword3 and videoKeywords. Cancel only dismisses the dialog.
 */
package com.video.edit.skt.ui.home

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.video.edit.skt.R

class KeywordDialogBindView(val activity: GetCustomerEditActivity) : OnBindView<CustomDialog>(R.layout.dialog_get_customer_one) {

    override fun onBind(dialog: CustomDialog?, v: View?) {
        v!!.findViewById<TextView>(R.id.tv_title).text = "标题再筛选"
        val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
        val confirm = v.findViewById<TextView>(R.id.tv_confirm)
        tvCancel.setOnClickListener {
            dialog!!.dismiss()
        }
        confirm.setOnClickListener {
            // Join the selected keywords with commas, then drop the trailing comma
            var datas = ""
            for (item in activity.mStoreKeyWordListTwo) {
                if (item.status == 1) {
                    datas = datas + "${item.keyword},"
                }
            }
            for (item in activity.mSystemWordListTwo) {
                if (item.status == 1) {
                    datas = datas + "${item.name},"
                }
            }
            // For example, selected store keywords a and b with no system words build "a,b,", and
            // cutting the last character gives "a,b". When nothing is selected, the label goes
            // back to the prompt text in a lighter colour and videoKeywords is cleared.
            if (datas!="") {
                datas = datas.substring(0, datas.length - 1)
                activity.mBind.tvKeyword3.text = datas
                activity.videoKeywords = datas
                activity.mBind.tvKeyword3.setTextColor(ContextCompat.getColor(activity, R.color.black))
            }else{
                activity.mBind.tvKeyword3.text = "请选择我的关键词(最多5个)"
                activity.videoKeywords = ""
                activity.mBind.tvKeyword3.setTextColor(ContextCompat.getColor(activity,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) android.R.color.system_neutral1_200
                    else android.R.color.darker_gray))
            }
            dialog!!.dismiss()
        }

        // Unlike SystemKeywordSetup, StoreKeywordSetup also receives the dialog's root view.
        v.findViewById<RecyclerView?>(R.id.rv_list)
            ?.linear()?.setup(StoreKeywordSetup(activity, v))!!.models =
            activity.mStoreKeyWordListTwo
        // This replaces the linear manager set just above, so rows wrap as a flow of chips.
        val manager = SearchFlowLayoutManager(10, 20, 20)
        v.findViewById<RecyclerView>(R.id.rv_list).layoutManager = manager
        v.findViewById<RecyclerView?>(R.id.rv_list_two)
            ?.linear()?.setup(SystemKeywordSetup(activity))!!.models =
            activity.mSystemWordListTwo
        val manager1 = SearchFlowLayoutManager(10, 20, 20)
        v.findViewById<RecyclerView>(R.id.rv_list_two).layoutManager = manager1
    }
}
