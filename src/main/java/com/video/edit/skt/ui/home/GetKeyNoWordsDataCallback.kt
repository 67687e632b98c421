/*
 * Loads the excluded words for GetCustomerEditActivity. System no-words go into mSystemNoWordList
 * and store no-keywords into mStoreKeyNoWordList, each built with 0, and the store list always
 * ends with a "+自定义" entry of status 2.
 */
package com.video.edit.skt.ui.home

import com.hjq.http.listener.HttpCallback
import com.video.edit.skt.ui.home.api.StoreTaskGetKeyNowordsApi
import okhttp3.Call

class GetKeyNoWordsDataCallback(private val activity: GetCustomerEditActivity) :
    HttpCallback<StoreTaskGetKeyNowordsApi.DataBean>(activity) {
    override fun onStart(call: Call) {
    }

    override fun onSucceed(data: StoreTaskGetKeyNowordsApi.DataBean?) {
        // Unlike the edit-task callbacks, this one tolerates a null response, and in that case
        // only the custom entry is added.
        if (data != null) {
            if (data.system_noword != null) {
                for (s in data.system_noword) {
                    activity.mSystemNoWordList.add(
                        StoreTaskGetKeyNowordsApi.keywordBean(
                            s,
                            0
                        )
                    )
                }
            }
            if (data.store_keynoword != null) {
                for (dto in data.store_keynoword) {
                    activity.mStoreKeyNoWordList.add(
                        StoreTaskGetKeyNowordsApi.DataBean.StoreKeywordDTO(
                            dto.id,
                            dto.keyword,
                            dto.store_id,
                            0
                        )
                    )
                }
            }
        }
        activity.mStoreKeyNoWordList.add(
            StoreTaskGetKeyNowordsApi.DataBean.StoreKeywordDTO(
                0,
                "+自定义",
                0,
                2
            )
        )
    }

    /**
     * Failure is left to HttpCallback's default handling, so no list changes and no custom entry
     * is added.
     */
    override fun onFail(e: Exception) {
        super.onFail(e)
    }

    override fun onEnd(call: Call) {
    }
}
