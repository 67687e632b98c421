/*
 * Binds one keyword chip: it shows the keyword text and paints the chip by status, gray with
 * dimmed text for 0 and yellow with white text for 1.
 */
package com.video.edit.skt.ui.home

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drake.brv.BindingAdapter
import com.video.edit.skt.R
import com.video.edit.skt.ui.home.api.StoreTaskGetKeyNowordsApi

internal class KeywordItemBindAction(
    private val activity: GetCustomerEditActivity
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val p = holder.model
        // Models of any other type are left unbound, and a status other than 0 or 1 keeps whatever
        // colors the recycled view already had.
        if (p is StoreTaskGetKeyNowordsApi.DataBean.StoreKeywordDTO) {
            holder.findView<TextView>(R.id.tv_name).text = p.keyword
            if (p.status == 0) {
                holder.findView<TextView>(R.id.tv_name)
                    .setTextColor(ContextCompat.getColor(activity, R.color.black_60))
                holder.findView<TextView>(R.id.tv_name)
                    .background = ContextCompat.getDrawable(activity, R.drawable.shape_gray_6dp)
            } else if (p.status == 1) {
                holder.findView<TextView>(R.id.tv_name)
                    .setTextColor(ContextCompat.getColor(activity, R.color.white))
                holder.findView<TextView>(R.id.tv_name)
                    .background = ContextCompat.getDrawable(activity, R.drawable.shape_yellow_6dp)
            }
        }
    }
}
