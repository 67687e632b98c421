/*
 * Registers a success listener on a ThirdInfoBean HttpStateDsl, handing the payload to HttpSuccess
 * via LoginKsSuccessLambda.
 */
package com.video.edit.skt.http

import com.video.edit.skt.http.entity.ThirdInfoBean

class LoginKsHandler(
    private val onSuccess: HttpSuccess<Any?>
) :
    Function1<HttpStateDsl<ThirdInfoBean>, Unit> {
    override fun invoke(stateDsl: HttpStateDsl<ThirdInfoBean>) {
        stateDsl.onSuccess(LoginKsSuccessLambda(onSuccess))
    }
}
