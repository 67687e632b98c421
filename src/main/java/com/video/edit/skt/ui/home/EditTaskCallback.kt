/*
 * Handles the edit-task request. On success it ignores the returned data, shows a fixed short
 * toast and finishes GetCustomerEditActivity, while start, end and failure add nothing to
 * HttpCallback's defaults.
 */
package com.video.edit.skt.ui.home

import com.blankj.utilcode.util.ToastUtils
import com.hjq.http.listener.HttpCallback
import com.video.edit.skt.ui.home.api.StoreTaskEditTaskApi
import okhttp3.Call

class EditTaskCallback(private val activity: GetCustomerEditActivity) :
    HttpCallback<StoreTaskEditTaskApi.DataBean>(activity) {
    override fun onStart(call: Call) {
    }

    override fun onSucceed(data: StoreTaskEditTaskApi.DataBean?) {
        ToastUtils.showShort("操作成功")
        activity.finish()
    }

    override fun onFail(e: Exception) {
        super.onFail(e)
    }

    override fun onEnd(call: Call) {
    }
}
