/*
 * Passes the non-null String result unchanged to HttpSuccess.onCall.
 */
package com.video.edit.skt.http

class SubscribeSaveUserListSuccessCallback(private val onSuccess: HttpSuccess<Any?>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        onSuccess.onCall(value)
    }
}
