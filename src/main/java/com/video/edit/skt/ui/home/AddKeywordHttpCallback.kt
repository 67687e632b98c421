/*
 * Handles the reply to the add-keyword request. On success, the tapped custom entry in
 * mStoreKeyNoWordList becomes an unselected keyword holding the typed text. A new custom entry is
 * appended after it, and the list inside the given view is refreshed from the whole list.
 */
package com.video.edit.skt.ui.home

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setModels
import com.hjq.http.listener.HttpCallback
import com.video.edit.skt.R
import com.video.edit.skt.ui.home.api.StoreTaskAddUserKeyWordsApi
import com.video.edit.skt.ui.home.api.StoreTaskGetKeyNowordsApi
import okhttp3.Call

internal class AddKeywordHttpCallback(
    private val activity: GetCustomerEditActivity,
    private val holder: BindingAdapter.BindingViewHolder,
    private val etInput: EditText,
    private val view: View
) : HttpCallback<StoreTaskAddUserKeyWordsApi.DataBean>(activity) {

    override fun onSucceed(data: StoreTaskAddUserKeyWordsApi.DataBean) {
        // 替换当前项为关键词状态
        activity.mStoreKeyNoWordList[holder.modelPosition]
            .keyword = etInput.text.toString()
        activity.mStoreKeyNoWordList[holder.modelPosition]
            .status = 0
        // 追加新的"+自定义"项
        activity.mStoreKeyNoWordList.add(
            StoreTaskGetKeyNowordsApi.DataBean.StoreKeywordDTO(0, "+自定义", 0, 2)
        )
        // setModels is given the full list again, so both the renamed item and the appended entry
        // appear.
        view.findViewById<RecyclerView>(R.id.rv_list).setModels(activity.mStoreKeyNoWordList)
    }

    override fun onFail(e: Exception) {
        super.onFail(e)
    }

    /**
     * The start and end hooks are empty, so nothing runs here when the request begins or finishes.
     */
    override fun onEnd(call: Call) {}

    override fun onStart(call: Call) {}
}
