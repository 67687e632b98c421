/*
 * Handles the add-task response by toasting the server's msg. Only when max_task is present does
 * it save max_task and count_task to MMKV as strings and close GetCustomerEditActivity.
 */
package com.video.edit.skt.ui.home

import com.blankj.utilcode.util.ToastUtils
import com.hjq.http.listener.HttpCallback
import com.video.edit.skt.ui.home.api.StoreTaskAddTaskApi
import com.video.edit.skt.util.MMKVUtil
import okhttp3.Call

class AddTaskCallback(private val activity: GetCustomerEditActivity) :
    HttpCallback<StoreTaskAddTaskApi.DataBean>(activity) {
    override fun onStart(call: Call) {
    }

    override fun onSucceed(data: StoreTaskAddTaskApi.DataBean?) {
        ToastUtils.showShort(
            data!!.msg
        )
        // Without max_task the screen stays open, and a null count_task would be saved as the text
        // "null".
        if (data.max_task != null) {
            MMKVUtil.putString("max_task", "${data.max_task}")
            MMKVUtil.putString("count_task", "${data.count_task}")
            activity.finish()
        }
    }


    override fun onFail(e: Exception) {
        super.onFail(e)
    }

    override fun onEnd(call: Call) {
    }
}
