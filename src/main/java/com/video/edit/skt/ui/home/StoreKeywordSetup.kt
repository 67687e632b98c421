/*
 * Sets up the adapter for store-defined keywords. StoreKeywordItemBinder binds each row, and tapping a
 * row's name toggles its status in the activity's mStoreKeyWordListTwo. The activity also holds
 * the system keyword list, so one combined cap of five selected keywords applies to both lists. A
 * row whose status is 2 opens an input dialog instead. The dialog posts the new keyword through
 * StoreTaskAddUserKeyWordsApi and passes the response to AddUserKeywordCallback.
 */
package com.video.edit.skt.ui.home

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.BindingAdapter
import com.hjq.http.EasyHttp
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.video.edit.skt.R
import com.video.edit.skt.ui.home.api.StoreTaskAddUserKeyWordsApi
import com.video.edit.skt.ui.home.api.StoreTaskGetEditTaskApi

/**
 * des  商家自定义关键词
 **/
internal class StoreKeywordSetup(val activity: GetCustomerEditActivity, val view: View) :
    Function2<BindingAdapter, RecyclerView, Unit> {
    /**
     * Only the adapter is used here, to register the row type, the binder and the click handler;
     * the RecyclerView argument is ignored.
     */
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<StoreTaskGetEditTaskApi.DataBean.StoreKeywordDTO> { R.layout.keyword_item }
        adapter.onBind(StoreKeywordItemBinder(activity))
        adapter.onClick(R.id.tv_name) {

            // Counts the selected keywords in both activity lists, so the cap covers store and
            // system words together. With 3 store words and 2 system words selected, i is 5 and
            // any further selection is refused.
            var i = 0
            activity.mStoreKeyWordListTwo.forEach {
                if (it.status == 1) {
                    i++
                }
            }
            activity.mSystemWordListTwo.forEach {
                if (it.status == 1) {
                    i++
                }
            }

            // Relies on modelPosition matching the index of the same item in mStoreKeyWordListTwo.
            // The tapped view is restyled directly rather than rebound through the adapter.
            if (activity.mStoreKeyWordListTwo[modelPosition].status == 0) {
                if (i < 5) {
                    activity.mStoreKeyWordListTwo[modelPosition].status = 1
                    findView<TextView>(R.id.tv_name).setTextColor(
                        ContextCompat.getColor(
                            activity, R.color.white
                        )
                    )
                    findView<TextView>(R.id.tv_name).setBackground(
                        ContextCompat.getDrawable(
                            activity, R.drawable.shape_yellow_6dp
                        )
                    )
                } else {
                    ToastUtils.showShort("最多选5个")
                }
            } else if (activity.mStoreKeyWordListTwo[modelPosition].status == 1) {
                // Deselecting is never blocked by the cap.
                activity.mStoreKeyWordListTwo[modelPosition].status = 0

                findView<TextView>(R.id.tv_name).setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.black_60
                    )
                )
                findView<TextView>(R.id.tv_name).setBackground(
                    ContextCompat.getDrawable(
                        activity, R.drawable.shape_gray_6dp
                    )
                )
            }
            // This check runs after the toggle, which only moves a row between 0 and 1, so the
            // dialog opens only for a row that was already at status 2.
            if (activity.mStoreKeyWordListTwo[modelPosition].status == 2) {
                CustomDialog.show(object :
                    OnBindView<CustomDialog>(R.layout.layout_input_dialog) {
                    override fun onBind(dialog: CustomDialog?, v: View?) {
                        val text: EditText = v!!.findViewById(R.id.et_input)
                        val view = v.findViewById<TextView>(R.id.btn_affirm)
                        view.setOnClickListener {
                            // An empty entry shows a toast, keeps the dialog open and sends
                            // nothing. Otherwise the dialog closes before the request starts.
                            if (text.text.toString().equals("")) {
                                ToastUtils.showShort("请输入关键词!")
                                return@setOnClickListener
                            }
                            dialog!!.dismiss()
                            EasyHttp.post(activity)
                                .api(StoreTaskAddUserKeyWordsApi()
                                    .setParam(text.text.toString()))
                                .request(AddUserKeywordCallback(activity, this@onClick, text, this@StoreKeywordSetup.view))
                        }

                    }
                }).setMaskColor(ContextCompat.getColor(activity, R.color.black30))

            }
        }
    }
}
