/*
 * Passes the List<String> result unchanged to HttpSuccess.onCall.
 */
package com.video.edit.skt.http

class SensitiveSuccessCallback(private val onSuccess: HttpSuccess<Any?>) : Function1<List<String>, Unit> {
    override fun invoke(value: List<String>) {
        onSuccess.onCall(value)
    }
}
