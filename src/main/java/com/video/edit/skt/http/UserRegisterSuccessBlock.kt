/*
 * Attaches only a success handler to the request state, which passes results to the given
 * HttpSuccess.
 */
package com.video.edit.skt.http

class UserRegisterSuccessBlock(private val onSuccess: HttpSuccess<Any?>) :
    (HttpStateDsl<String>) -> Unit {
    override fun invoke(state: HttpStateDsl<String>) {
        state.onSuccess(UserRegisterSuccessCallback(onSuccess))
    }
}
