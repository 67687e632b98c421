/*
 * Receives Aliyun push callbacks as an intent service. Raw messages are only logged. A
 * notification arriving and a notification being opened both end in MPSUtils.mpsToDo with the
 * title, the summary and the extras as a String. Arrival receives the extras as a map and converts
 * it to JSON first; opening already gets a string and passes it through. The removal, in-app and
 * no-action callbacks are left empty.
 */
package com.video.edit.skt.service

import android.content.Context
import android.util.Log
import com.alibaba.sdk.android.push.AliyunMessageIntentService
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.google.gson.Gson

class PushIntentService : AliyunMessageIntentService() {

    /**
     * Only logs the message fields; each one is read with a safe call, so a null msg prints "null"
     * for every field.
     */
    override fun onMessage(context: Context?, msg: CPushMessage?) {
        Log.d(
            "MPS:AgooMessageReceiver",
            "receive Message: title:" + msg?.title + ", content:"
                    + msg?.content + ", messageId:"
                    + msg?.messageId + ", traceInfo:" + msg?.traceInfo
        )
    }

    /**
     * 推送通知的回调方法
     */
    override fun onNotification(
        context: Context?,
        title: String?,
        summary: String?,
        extraMap: Map<String, String>?
    ) {
        Log.e(
            "MyMessageReceiver",
            "Receive notification22222222, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap
        )
        // Gson turns the map into a JSON object string so this path hands mpsToDo the same String
        // form as onNotificationOpened; a null map becomes the text "null".
        val extras_str = Gson().toJson(extraMap)
        MPSUtils.mpsToDo(context, title, summary, extras_str)
    }

    /**
     * 推送通知点击回调方法
     */
    override fun onNotificationOpened(
        context: Context?,
        title: String?,
        summary: String?,
        extraMap: String?
    ) {
        Log.e(
            "MyMessageReceiver",
            "Receive notification1111111, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap
        )
        // The extras string is passed unchanged, with no conversion.
        MPSUtils.mpsToDo(context, title, summary, extraMap)
    }

    override fun onNotificationRemoved(context: Context?, msgId: String?) {

    }

    override fun onNotificationReceivedInApp(
        context: Context?,
        title: String?,
        summary: String?,
        extraMap: Map<String, String>?,
        openType: Int,
        openActivity: String?,
        openUrl: String?
    ) {
    }

    override fun onNotificationClickedWithNoAction(
        context: Context?,
        title: String?,
        summary: String?,
        extraMap: String?
    ) {
    }

}
