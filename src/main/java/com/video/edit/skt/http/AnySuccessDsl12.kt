/*
 * Registers an AnySuccessCallback12 as the success handler of an HttpStateDsl<Any>.
 */
package com.video.edit.skt.http

class AnySuccessDsl12(private val onSuccess:HttpSuccess<Any?>):(HttpStateDsl<Any>)->Unit {
    override fun invoke(p1: HttpStateDsl<Any>) {
        p1.onSuccess(AnySuccessCallback12(this.onSuccess))
    }
}
