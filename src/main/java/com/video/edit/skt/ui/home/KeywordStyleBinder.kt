/*
 * Item binder for the store-keyword RecyclerView, used as a BRV binding lambda. It writes the
 * keyword text and colours the tv_name view by the item's status.
 */
package com.video.edit.skt.ui.home

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drake.brv.BindingAdapter
import com.video.edit.skt.R
import com.video.edit.skt.ui.home.api.StoreTaskGetEditTaskApi

class KeywordStyleBinder(private val activity: GetCustomerEditActivity) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<Any?>()
        // Models of any other type are skipped and their rows are left untouched.
        if (model is StoreTaskGetEditTaskApi.DataBean.StoreKeywordDTO) {
            val item = model
            holder.findView<TextView>(R.id.tv_name).text = item.keyword
            // Status 0 gets black_60 text on shape_gray_6dp, and status 1 gets white text on
            // shape_yellow_6dp. The status-2 "+自定义" entry matches neither branch, so it keeps
            // whatever colour and background the layout or a recycled view already had.
            when (item.status) {
                0 -> {
                    holder.findView<TextView>(R.id.tv_name)
                        .setTextColor(ContextCompat.getColor(activity, R.color.black_60))
                    holder.findView<TextView>(R.id.tv_name)
                        .setBackground(
                            ContextCompat.getDrawable(
                                activity,
                                R.drawable.shape_gray_6dp
                            )
                        )
                }

                1 -> {
                    holder.findView<TextView>(R.id.tv_name)
                        .setTextColor(ContextCompat.getColor(activity, R.color.white))
                    holder.findView<TextView>(R.id.tv_name)
                        .setBackground(
                            ContextCompat.getDrawable(
                                activity,
                                R.drawable.shape_yellow_6dp
                            )
                        )
                }
            }
        }
    }
}
