/*
 * Registers a CancellationSuccessCallback as the success handler of an HttpStateDsl<String>.
 */
package com.video.edit.skt.http

class CancellationSuccessDsl(private val onSuccess:HttpSuccess<Any?>):(HttpStateDsl<String>)->Unit {
    override fun invoke(p1: HttpStateDsl<String>) {
        p1.onSuccess(CancellationSuccessCallback(this.onSuccess))
    }
}
