/*
 * Sets up a BindingAdapter for system keywords, using the same keyword_item layout and the same
 * selection rules as the store list, but without the status-2 dialog. Binding styles each name
 * from its status. Clicks toggle status on the activity's mSystemWordList by modelPosition and
 * restyle the tapped view right away. At most five keywords can be selected across both lists
 * combined.
 */
package com.video.edit.skt.ui.home

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.BindingAdapter
import com.video.edit.skt.R
import com.video.edit.skt.ui.home.api.StoreTaskGetEditTaskApi
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal class SystemWordsSetupAction(private val activity: GetCustomerEditActivity) : Function2<BindingAdapter, RecyclerView, Unit> {
    override operator fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // Interface types go to the interface pool and concrete classes to the type pool; both map
        // to keyword_item.
        if (Modifier.isInterface(StoreTaskGetEditTaskApi.keywordBean::class.java.modifiers))
            adapter.interfacePool.put(typeOf<StoreTaskGetEditTaskApi.keywordBean>()) { R.layout.keyword_item } else adapter.typePool.put(typeOf<StoreTaskGetEditTaskApi.keywordBean>()) { R.layout.keyword_item }
        adapter.onBind {
            val model = getModel<Any?>()
            // Models of any other type are left unbound.
            if (model is StoreTaskGetEditTaskApi.keywordBean) {
                findView<TextView>(R.id.tv_name).text = model.name
                // Only status 0 (gray) and status 1 (yellow) are styled. Any other status leaves
                // the text color and background as they were.
                when (model.status) {
                    0 -> {
                        findView<TextView>(R.id.tv_name).setTextColor(ContextCompat.getColor(activity, R.color.black_60))
                        findView<TextView>(R.id.tv_name).background = ContextCompat.getDrawable(activity, R.drawable.shape_gray_6dp)
                    }
                    1 -> {
                        findView<TextView>(R.id.tv_name).setTextColor(ContextCompat.getColor(activity, R.color.white))
                        findView<TextView>(R.id.tv_name).background = ContextCompat.getDrawable(activity, R.drawable.shape_yellow_6dp)
                    }
                }
            }
        }
        adapter.onClick(intArrayOf(R.id.tv_name)) {
            // Selected keywords across both lists, counted on every click
            var total = 0
            for (item in activity.mStoreKeyWordList) {
                if (item.status == 1) total++
            }
            for (item2 in activity.mSystemWordList) {
                if (item2.status == 1) total++
            }

            // A nonzero status is handled before the limit, so a selected keyword can always be
            // deselected. Any status other than 0 or 1 makes the tap do nothing.
            if (activity.mSystemWordList[modelPosition].status != 0) {
                if (activity.mSystemWordList[modelPosition].status == 1) {
                    activity.mSystemWordList[modelPosition].status = 0
                    findView<TextView>(R.id.tv_name).setTextColor(ContextCompat.getColor(activity, R.color.black_60))
                    findView<TextView>(R.id.tv_name).background = ContextCompat.getDrawable(activity, R.drawable.shape_gray_6dp)
                }
            } else if (total < 5) {
                activity.mSystemWordList[modelPosition].status = 1
                findView<TextView>(R.id.tv_name).setTextColor(ContextCompat.getColor(activity, R.color.white))
                findView<TextView>(R.id.tv_name).background = ContextCompat.getDrawable(activity, R.drawable.shape_yellow_6dp)
            } else {
                ToastUtils.showShort("最多选5个")
            }
        }
    }
}
