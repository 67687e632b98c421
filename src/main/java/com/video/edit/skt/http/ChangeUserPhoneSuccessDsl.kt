/*
 * Registers a ChangeUserPhoneSuccessCallback as the success handler of an HttpStateDsl<String>
 * request.
 */
package com.video.edit.skt.http

class ChangeUserPhoneSuccessDsl(private val onSuccess:HttpSuccess<Any?>):(HttpStateDsl<String>)->Unit {
    override fun invoke(p1: HttpStateDsl<String>) {
        p1.onSuccess(ChangeUserPhoneSuccessCallback(this.onSuccess))
    }
}
