/*
 * Registers a success listener on a ThirdInfoBean HttpStateDsl, handing the payload to HttpSuccess
 * via LoginDySuccessLambda.
 */
package com.video.edit.skt.http

import com.video.edit.skt.http.entity.ThirdInfoBean

class LoginDyHandler(
    private val onSuccess: HttpSuccess<Any?>
) :
    Function1<HttpStateDsl<ThirdInfoBean>, Unit> {
    override fun invoke(stateDsl: HttpStateDsl<ThirdInfoBean>) {
        stateDsl.onSuccess(LoginDySuccessLambda(onSuccess))
    }
}
