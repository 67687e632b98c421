/*
 * Handles the response to adding a user keyword from an inline input in the activity's
 * mStoreKeyWordListTwo chip list. On success, it stores the typed text into the clicked entry at
 * the holder's position, marks that entry unselected (status 0), then appends a new add-custom
 * entry so another can be added. Finally it reassigns the list to rv_list in rootView so the chips
 * show the change.
 */
package com.video.edit.skt.ui.home

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.hjq.http.listener.HttpCallback
import com.video.edit.skt.R
import com.video.edit.skt.ui.home.api.StoreTaskAddUserKeyWordsApi
import com.video.edit.skt.ui.home.api.StoreTaskGetEditTaskApi
import okhttp3.Call

class AddUserKeywordCallback(
    private val activity: GetCustomerEditActivity,
    private val holder: BindingAdapter.BindingViewHolder,
    private val etInput: EditText,
    private val rootView: View?
) : HttpCallback<StoreTaskAddUserKeyWordsApi.DataBean>(activity) {

    /**
     * Empty overrides, so nothing extra runs when the request starts or ends.
     */
    override fun onStart(call: Call) {
    }

    override fun onEnd(call: Call) {
    }

    override fun onSucceed(data: StoreTaskAddUserKeyWordsApi.DataBean) {
        activity.mStoreKeyWordListTwo[holder.modelPosition].keyword = etInput.text.toString()

        activity.mStoreKeyWordListTwo[holder.modelPosition].status = 0

        // The new entry goes at the end, so the add-custom chip stays last after the converted
        // one.
        activity.mStoreKeyWordListTwo.add(
            StoreTaskGetEditTaskApi.DataBean.StoreKeywordDTO(
                0,
                "+自定义", 0, 2
            )
        )
        // rootView must be non-null and contain rv_list, or the !! throws.
        rootView!!.findViewById<RecyclerView>(R.id.rv_list)!!
            .models = activity.mStoreKeyWordListTwo
    }

    /**
     * Failure handling is left entirely to the base HttpCallback.
     */
    override fun onFail(e: Exception?) {
        super.onFail(e)
    }
}
