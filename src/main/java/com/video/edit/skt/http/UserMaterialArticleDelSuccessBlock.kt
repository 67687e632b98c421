/*
 * Attaches only a success handler to the request state, and that handler hands the result to the
 * given HttpSuccess.
 */
package com.video.edit.skt.http

class UserMaterialArticleDelSuccessBlock(private val onSuccess: HttpSuccess<Any?>) :
    (HttpStateDsl<String>) -> Unit {
    override fun invoke(state: HttpStateDsl<String>) {
        state.onSuccess(UserMaterialArticleDelSuccessCallback(onSuccess))
    }
}
