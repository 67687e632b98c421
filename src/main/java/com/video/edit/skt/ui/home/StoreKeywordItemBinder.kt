/*
 * A reusable onBind function for BRV chip rows whose model is a StoreKeywordDTO from the edit-task
 * API. It shows the keyword text and colors the chip by status. Models of any other type are
 * skipped.
 */
package com.video.edit.skt.ui.home

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drake.brv.BindingAdapter
import com.video.edit.skt.R
import com.video.edit.skt.ui.home.api.StoreTaskGetEditTaskApi

class StoreKeywordItemBinder(private val activity: GetCustomerEditActivity) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.model
        if (model is StoreTaskGetEditTaskApi.DataBean.StoreKeywordDTO) {
            holder.findView<TextView>(R.id.tv_name).text = model.keyword
            // Status 0 gives 60% black text on gray and status 1 gives white text on yellow. Other
            // values, such as the placeholder entry, keep the row's existing colors.
            when (model.status) {
                0 -> {
                    holder.findView<TextView>(R.id.tv_name)
                        .setTextColor(ContextCompat.getColor(activity, R.color.black_60))
                    holder.findView<TextView>(R.id.tv_name)
                        .setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_gray_6dp))
                }

                1 -> {
                    holder.findView<TextView>(R.id.tv_name)
                        .setTextColor(ContextCompat.getColor(activity, R.color.white))
                    holder.findView<TextView>(R.id.tv_name)
                        .setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_yellow_6dp))
                }

                else -> {}
            }
        }
    }
}
