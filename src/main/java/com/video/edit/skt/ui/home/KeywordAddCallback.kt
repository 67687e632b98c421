/*
 * Completes adding a custom keyword typed into the input dialog. The store-keyword item at the
 * holder's model position takes the typed text and status 0. A new "+自定义" entry with status 2 is
 * then appended, and the rv_list inside view is rebound to the whole list.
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
import com.video.edit.skt.ui.home.api.StoreTaskGetEditTaskApi
import okhttp3.Call

class KeywordAddCallback(private val activity: GetCustomerEditActivity, private val holder: BindingAdapter.BindingViewHolder, private val etInput: EditText, private val view: View?) :
    HttpCallback<StoreTaskAddUserKeyWordsApi.DataBean>(activity) {
    override fun onStart(call: Call) {
    }

    override fun onSucceed(data: StoreTaskAddUserKeyWordsApi.DataBean) {
        // The text is read from etInput after the dialog has been dismissed, and only
        // mStoreKeyWordList is changed, not mStoreKeyWordListTwo.
        activity.mStoreKeyWordList[holder.modelPosition].keyword = (etInput.text.toString())
        activity.mStoreKeyWordList[holder.modelPosition].status = (0)
        activity.mStoreKeyWordList.add(
            StoreTaskGetEditTaskApi.DataBean.StoreKeywordDTO(0, "+自定义", 0, 2)
        )
        val rvList = view!!.findViewById<RecyclerView>(R.id.rv_list)!!
        rvList.setModels(activity.mStoreKeyWordList)
    }

    override fun onFail(e: Exception) {
        super.onFail(e)
    }

    override fun onEnd(call: Call) {
    }
}
