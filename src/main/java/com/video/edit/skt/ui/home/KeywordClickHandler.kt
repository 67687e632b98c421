/*
 * Toggles a keyword chip when its name is tapped, capping the selection at five across store and
 * system words. It counts every status-1 entry in mStoreKeyNoWordList and mSystemNoWordList, then
 * flips the tapped item between 0 and 1 and repaints it with the same colors KeywordItemBindAction
 * uses. An item with status 2 opens AddKeywordInputDialog instead.
 */
package com.video.edit.skt.ui.home

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drake.brv.BindingAdapter
import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.video.edit.skt.R

internal class KeywordClickHandler(
    private val activity: GetCustomerEditActivity,
    private val view: View
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        // The cap covers both lists together: three store and two system words selected give 5, so
        // a further tap shows the limit toast and leaves the item unselected.
        var keywordCount = 0
        for (dto in activity.mStoreKeyNoWordList) {
            if (dto.status == 1) {
                keywordCount++
            }
        }
        for (bean in activity.mSystemNoWordList) {
            if (bean.status == 1) {
                keywordCount++
            }
        }
        // Deselecting is never limited, so the count only matters when an item goes from 0 to 1.
        if (activity.mStoreKeyNoWordList[holder.modelPosition].status == 0) {
            if (keywordCount < 5) {
                activity.mStoreKeyNoWordList[holder.modelPosition].status = 1
                holder.findView<TextView>(R.id.tv_name)
                    .setTextColor(ContextCompat.getColor(activity, R.color.white))
                holder.findView<TextView>(R.id.tv_name)
                    .background = ContextCompat.getDrawable(activity, R.drawable.shape_yellow_6dp)
            } else {
                ToastUtils.showShort("最多选5个")
            }
        } else if (activity.mStoreKeyNoWordList[holder.modelPosition].status == 1) {
            activity.mStoreKeyNoWordList[holder.modelPosition].status = 0
            holder.findView<TextView>(R.id.tv_name)
                .setTextColor(ContextCompat.getColor(activity, R.color.black_60))
            holder.findView<TextView>(R.id.tv_name)
                .background = ContextCompat.getDrawable(activity, R.drawable.shape_gray_6dp)
        }
        // This check runs after the toggle, but statuses 0 and 1 never become 2 there, so only the
        // custom entry reaches the input dialog.
        if (activity.mStoreKeyNoWordList[holder.modelPosition].status == 2) {
            // 自定义
            CustomDialog.show(AddKeywordInputDialog(activity, holder, view))
                .setMaskColor(ContextCompat.getColor(activity, R.color.black30))
        }
    }
}
