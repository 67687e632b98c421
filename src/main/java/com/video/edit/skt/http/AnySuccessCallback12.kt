/*
 * Forwards any nullable result unchanged to HttpSuccess.onCall, with no type check.
 */
package com.video.edit.skt.http

class AnySuccessCallback12(private val onSuccess:HttpSuccess<Any?>):(Any?)->Unit {
    override fun invoke(p1: Any?) {
        this.onSuccess.onCall(p1)
    }
}
