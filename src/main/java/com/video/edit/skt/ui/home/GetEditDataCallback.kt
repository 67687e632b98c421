/*
 * Fills the edit screen of GetCustomerEditActivity from a StoreTaskGetEditTaskApi response. The
 * task title and URL go into the binding's text views, and the system words and store keywords are
 * copied into both the primary and "Two" lists, each built with 0. The task status picks which of
 * three icons is highlighted. Both store-keyword lists end with a "+自定义" entry of status 2, which
 * KeywordStyleBinder gives no colour or background of its own. Entries are appended to whatever
 * the lists already hold, because nothing here clears them.
 */
package com.video.edit.skt.ui.home

import androidx.core.content.ContextCompat
import com.hjq.http.listener.HttpCallback
import com.video.edit.skt.R
import com.video.edit.skt.ui.home.api.StoreTaskGetEditTaskApi
import okhttp3.Call

class GetEditDataCallback(private val activity: GetCustomerEditActivity) :
    HttpCallback<StoreTaskGetEditTaskApi.DataBean>(activity) {
    override fun onStart(call: Call) {
    }

    override fun onSucceed(data: StoreTaskGetEditTaskApi.DataBean?) {
        // A null response throws here. After that, rows is read without a check, so it must be
        // non-null for the title and URL lines below.
        activity.editData = data!!
        activity.mBind.tvTaskName.setText(
            data.rows.title.toString())
        activity.mBind.tvUrl.setText(
            data.rows.url.toString())
        if (activity.editData != null) {
            if (data.system_word != null) {
                for (s in data.system_word) {
                    activity.mSystemWordList.add(StoreTaskGetEditTaskApi.keywordBean(s, 0))
                    activity.mSystemWordListTwo.add(StoreTaskGetEditTaskApi.keywordBean(s, 0))
                }
            }
            if (data.store_keyword != null) {
                for (dto in data.store_keyword) {
                    activity.mStoreKeyWordList.add(
                        StoreTaskGetEditTaskApi.DataBean.StoreKeywordDTO(
                            dto.id,
                            dto.keyword,
                            dto.store_id,
                            0
                        )
                    )
                    activity.mStoreKeyWordListTwo.add(
                        StoreTaskGetEditTaskApi.DataBean.StoreKeywordDTO(
                            dto.id,
                            dto.keyword,
                            dto.store_id,
                            0
                        )
                    )
                }
            }
        }
        // setUnStatusSelect runs before the matching icon gets icon_yellow_select, and
        // mStatusSelect records 0, 1 or 2. Any other status leaves both mStatusSelect and the
        // icons unchanged.
        when (data.rows.status) {
            0 -> {
                activity.mStatusSelect = 0
                activity.setUnStatusSelect()
                activity.mBind.ivStop.setImageDrawable(
                    ContextCompat.getDrawable(activity, R.mipmap.icon_yellow_select))
            }

            1 -> {
                activity.mStatusSelect = 1
                activity.setUnStatusSelect()
                activity.mBind.ivOperation.setImageDrawable(
                    ContextCompat.getDrawable(activity, R.mipmap.icon_yellow_select))
            }

            2 -> {
                activity.mStatusSelect = 2
                activity.setUnStatusSelect()
                activity.mBind.ivCompleted.setImageDrawable(
                    ContextCompat.getDrawable(activity, R.mipmap.icon_yellow_select))
            }
        }
        // This runs after the status branch, so the custom entry becomes the last item, one past
        // the server keywords.
        activity.mStoreKeyWordList.add(
            StoreTaskGetEditTaskApi.DataBean.StoreKeywordDTO(
                0,
                "+自定义",
                0,
                2
            )
        )
        activity.mStoreKeyWordListTwo.add(
            StoreTaskGetEditTaskApi.DataBean.StoreKeywordDTO(
                0,
                "+自定义",
                0,
                2
            )
        )
    }

    override fun onFail(e: Exception) {
        super.onFail(e)
    }

    override fun onEnd(call: Call) {
    }
}
