/*
 * Forwards a reduce video success payload unchanged to HttpSuccess.onCall.
 */
package com.video.edit.skt.http

class ReduceVideoSuccessLambda(private val onSuccess: HttpSuccess<Any?>) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        onSuccess.onCall(p1)
    }
}
