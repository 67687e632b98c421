/*
 * Registers a success listener on a String HttpStateDsl, forwarding the payload to HttpSuccess.
 */
package com.video.edit.skt.http

class MsgReadHandler(
    private val onSuccess: HttpSuccess<Any?>
) :
    Function1<HttpStateDsl<String>, Unit> {
    override fun invoke(stateDsl: HttpStateDsl<String>) {
        stateDsl.onSuccess(MsgReadSuccessLambda(onSuccess))
    }
}
