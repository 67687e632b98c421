/*
 * Registers both an error and a success handler, each built around the same onSuccess callback.
 */
package com.video.edit.skt.http

internal class RefreshTokenDsl(private val onSuccess: () -> Unit) : Function1<HttpStateDsl<String>, Unit> {

    override fun invoke(postHttp: HttpStateDsl<String>) {
        postHttp.onError(RefreshTokenFailLambda(onSuccess))
        postHttp.onSuccess(RefreshTokenSuccessLambda(onSuccess))
    }
}
