/*
 * Registers only a success handler, which forwards the String result to onSuccess; no error
 * handler is set.
 */
package com.video.edit.skt.http

class ThirdUnboundDsl(private val onSuccess: HttpSuccess<Any?>) : Function1<HttpStateDsl<String>, Unit> {
    override fun invoke(postHttp: HttpStateDsl<String>) {
        postHttp.onSuccess(ThirdUnboundSuccessCallback(onSuccess))
    }
}
