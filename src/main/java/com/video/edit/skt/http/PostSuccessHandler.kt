/*
 * Registers a success listener on an HttpStateDsl of any T, forwarding the payload to HttpSuccess.
 */
package com.video.edit.skt.http

class PostSuccessHandler<T>(private val onSuccess: HttpSuccess<Any?>) :
    Function1<HttpStateDsl<T>, Unit> {
    override fun invoke(stateDsl: HttpStateDsl<T>) {
        stateDsl.onSuccess(PostSuccessLambda(onSuccess))
    }
}
