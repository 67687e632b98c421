/*
 * Registers only a success handler, which forwards the List<String> result to onSuccess; no error
 * handler is set.
 */
package com.video.edit.skt.http

class SensitiveDsl(private val onSuccess: HttpSuccess<Any?>) : Function1<HttpStateDsl<List<String>>, Unit> {

    override fun invoke(postHttp: HttpStateDsl<List<String>>) {
        postHttp.onSuccess(SensitiveSuccessCallback(onSuccess))
    }
}
