/*
 * Builds the keyword-picker dialog. Two lists show the activity's store keywords and system words.
 * The confirm button gathers every entry whose status is 1 into a comma-separated string and
 * writes it to both the keyword label and the keywords field, so the screen and the stored value
 * stay in step. Cancel just closes the dialog.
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

internal class KeywordSelectDialogBinder(
    private val activity: GetCustomerEditActivity
) : OnBindView<CustomDialog>(R.layout.dialog_get_customer_one) {

    override fun onBind(dialog: CustomDialog, v: View) {
        val mTvCancel = v.findViewById<TextView>(R.id.tv_cancel)
        val mTvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
        mTvCancel.setOnClickListener { dialog.dismiss() }
        mTvConfirm.setOnClickListener {
            // Each selected entry is appended with a trailing comma, so "a" and "b" give "a,b,",
            // and the last comma is cut below to leave "a,b".
            var keyword = ""
            for (dto in activity.mStoreKeyWordList) {
                if (dto.status == 1) {
                    keyword = keyword + dto.keyword + ","
                }
            }
            for (bean in activity.mSystemWordList) {
                if (bean.status == 1) {
                    keyword = keyword + bean.name + ","
                }
            }
            if (keyword != "") {
                keyword = keyword.substring(0, keyword.length - 1)
                activity.mBind.tvKeyword1.text = keyword
                activity.keywords = keyword
                activity.mBind.tvKeyword1
                    .setTextColor(ContextCompat.getColor(activity, R.color.black))
            } else {
                // With nothing selected, the label falls back to its prompt text and keywords is
                // cleared, so an earlier choice does not linger.
                activity.mBind.tvKeyword1.text = "请选择我的关键词(最多5个)"
                activity.keywords = ""
                activity.mBind.tvKeyword1
                    .setTextColor(ContextCompat.getColor(activity,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) android.R.color.system_neutral1_200
                        else android.R.color.darker_gray))
            }
            dialog.dismiss()
        }
        v.findViewById<RecyclerView>(R.id.rv_list)?.linear()
            ?.setup(KeywordListSetupAction(activity, v))!!.models = activity.mStoreKeyWordList
        // This flow layout manager replaces the linear one set by linear() above, so the adapter
        // setup stays but SearchFlowLayoutManager lays out the items.
        val manager = SearchFlowLayoutManager(10, 20, 20)
        val mRvList0 = v.findViewById<RecyclerView>(R.id.rv_list)
        mRvList0.layoutManager = manager

        v.findViewById<RecyclerView>(R.id.rv_list_two)?.linear()
            ?.setup(SystemWordsSetupAction(activity))!!.models = activity.mSystemWordList
        val manager2 = SearchFlowLayoutManager(10, 20, 20)
        val mRvList = v.findViewById<RecyclerView>(R.id.rv_list_two)
        mRvList.layoutManager = manager2
    }
}
