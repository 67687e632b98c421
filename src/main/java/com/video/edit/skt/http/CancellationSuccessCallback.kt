/*
 * Forwards a nullable String result, null included, to HttpSuccess.onCall.
 */
package com.video.edit.skt.http

class CancellationSuccessCallback(private val onSuccess:HttpSuccess<Any?>):(String?)->Unit {
    override fun invoke(p1: String?) {
        this.onSuccess.onCall(p1)
    }
}
