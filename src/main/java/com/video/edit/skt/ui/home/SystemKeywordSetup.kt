/*
 * Sets up the system keyword adapter with the same selection rules as the store list. Each row
 * shows a keyword's name, styled by its status, and tapping the name toggles that status between 0
 * and 1 in the activity's mSystemWordListTwo. The selection count spans both activity lists, so
 * the limit of five applies to store and system keywords combined.
 */
package com.video.edit.skt.ui.home

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.BindingAdapter
import com.video.edit.skt.R
import com.video.edit.skt.ui.home.api.StoreTaskGetEditTaskApi

/**
 * des *系统关键词配置
 **/
internal class SystemKeywordSetup(val activity: GetCustomerEditActivity) :
    Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // Every keywordBean row uses keyword_item, the same layout as the store keyword rows.
        adapter.addType<StoreTaskGetEditTaskApi.keywordBean> { R.layout.keyword_item }
        adapter.onBind {

            // Only keywordBean models are bound. Status 0 gets the gray unselected style, status 1
            // gets the yellow selected style, and any other status only sets the name text.
            if (model is StoreTaskGetEditTaskApi.keywordBean) {
                findView<TextView>(R.id.tv_name).text = getModel<StoreTaskGetEditTaskApi.keywordBean>().name
                if (getModel<StoreTaskGetEditTaskApi.keywordBean>().status == 0) {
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
                } else if (getModel<StoreTaskGetEditTaskApi.keywordBean>().status == 1) {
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
                }
            }
        }

        adapter.onClick(R.id.tv_name) {


            // The count is rebuilt from both shared lists on every tap, so selections made in the
            // store keyword list are included. For example, four selected words leave room for one
            // more.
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

            // Indexes mSystemWordListTwo by modelPosition, so the adapter's models must be in the
            // same order as that list.
            if (activity.mSystemWordListTwo[modelPosition].status == 0) {
                if (i < 5) {
                    activity.mSystemWordListTwo[modelPosition].status = 1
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
            } else if (activity.mSystemWordListTwo[modelPosition].status == 1) {
                activity.mSystemWordListTwo[modelPosition].status = 0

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

        }

    }
}
