/*
 * Forwards a LoginDy success payload unchanged to HttpSuccess.onCall.
 */
package com.video.edit.skt.http

class LoginDySuccessLambda(private val onSuccess: HttpSuccess<Any?>) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        onSuccess.onCall(p1)
    }
}
