/*
 * Fills the keyword lists of GetCustomerEditActivity from a StoreTaskGetEditTaskApi response when
 * a task is being added. Each system word and store keyword is copied twice, once into a primary
 * list and once into a "Two" list, and each copy is built with 0. Both store-keyword lists then
 * get a trailing "+自定义" entry with id 0 and status 2.
 */
package com.video.edit.skt.ui.home

import com.hjq.http.listener.HttpCallback
import com.video.edit.skt.ui.home.api.StoreTaskGetEditTaskApi
import okhttp3.Call

class GetAddDataCallback(private val activity: GetCustomerEditActivity) :
    HttpCallback<StoreTaskGetEditTaskApi.DataBean>(activity) {
    override fun onStart(call: Call) {
    }

    override fun onSucceed(data: StoreTaskGetEditTaskApi.DataBean?) {
        // The response is stored on the activity, and a null response throws here before any list
        // is touched.
        activity.editData = data!!
        if (activity.editData != null) {
            if (data.system_word != null) {
                for (s in data.system_word) {
                    activity.mSystemWordList.add(StoreTaskGetEditTaskApi.keywordBean(s, 0))
                    activity.mSystemWordListTwo.add(StoreTaskGetEditTaskApi.keywordBean(s, 0))
                }
            }
            if (data.store_keyword != null) {
                for (dto in data.store_keyword) {
                    activity.mStoreKeyWordList.add(StoreTaskGetEditTaskApi.DataBean.StoreKeywordDTO(dto.id, dto.keyword, dto.store_id, 0))
                    activity.mStoreKeyWordListTwo.add(
                        StoreTaskGetEditTaskApi.DataBean.StoreKeywordDTO(dto.id, dto.keyword, dto.store_id, 0))
                }
            }
        }
        // The custom entry is appended after the server keywords. With three store keywords, each
        // list ends with this entry at index 3.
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
