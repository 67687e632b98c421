/*
 * Sets up a BindingAdapter for store keywords. It maps the keyword model type to one item layout,
 * passes binding to StoreKeywordItemBinder, and turns taps on the name into selection changes. The
 * click handler reads and writes status on the activity's own mStoreKeyWordList by modelPosition,
 * so that list must stay in the same order as the adapter's models. The limit of five selections
 * is shared with mSystemWordList.
 */
package com.video.edit.skt.ui.home

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.BindingAdapter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.video.edit.skt.R
import com.video.edit.skt.ui.home.api.StoreTaskGetEditTaskApi
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal class KeywordListSetupAction(private val activity: GetCustomerEditActivity, private val v: View) : Function2<BindingAdapter, RecyclerView, Unit> {
    override operator fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // If the model class is an interface, its layout goes in the interface pool; a concrete
        // class goes in the type pool. Either way, every item uses keyword_item.
        if (Modifier.isInterface(StoreTaskGetEditTaskApi.DataBean.StoreKeywordDTO::class.java.modifiers))
            adapter.interfacePool.put(typeOf<StoreTaskGetEditTaskApi.DataBean.StoreKeywordDTO>()) { R.layout.keyword_item } else adapter.typePool.put(typeOf<StoreTaskGetEditTaskApi.DataBean.StoreKeywordDTO>()) { R.layout.keyword_item }
        adapter.onBind(StoreKeywordItemBinder(activity))
        adapter.onClick(intArrayOf(R.id.tv_name)) {
            // Selected keywords across both lists, counted on every click
            var total = 0
            for (item in activity.mStoreKeyWordList) {
                if (item.status == 1) total++
            }
            for (item2 in activity.mSystemWordList) {
                if (item2.status == 1) total++
            }

            // This is checked before the limit, so a selected keyword can always be cleared even
            // when five are already chosen. Status 2 is never changed here; it only opens the
            // dialog.
            if (activity.mStoreKeyWordList[modelPosition].status != 0) {
                if (activity.mStoreKeyWordList[modelPosition].status == 1) {
                    activity.mStoreKeyWordList[modelPosition].status = 0
                    findView<TextView>(R.id.tv_name).setTextColor(ContextCompat.getColor(activity, R.color.black_60))
                    findView<TextView>(R.id.tv_name).background = ContextCompat.getDrawable(activity, R.drawable.shape_gray_6dp)
                }
                if (activity.mStoreKeyWordList[modelPosition].status == 2) {
                    CustomDialog.show(KeywordInputDialogBinder(activity, this, v)).setMaskColor(ContextCompat.getColor(activity, R.color.black30))
                }
            } else if (total < 5) {
                activity.mStoreKeyWordList[modelPosition].status = 1
                findView<TextView>(R.id.tv_name).setTextColor(ContextCompat.getColor(activity, R.color.white))
                findView<TextView>(R.id.tv_name).background = ContextCompat.getDrawable(activity, R.drawable.shape_yellow_6dp)
            } else {
                ToastUtils.showShort("最多选5个")
            }
        }
    }
}
