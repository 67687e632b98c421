/*
 * Registers a VrticleSuccessCallback15 on an HttpStateDsl<VrticleBean>, so each success value
 * reaches the held HttpSuccess.
 */
package com.video.edit.skt.http

import com.video.edit.skt.http.entity.VrticleBean

class VrticleSuccessDsl15(private val onSuccess:HttpSuccess<Any?>):(HttpStateDsl<VrticleBean>)->Unit {
    override fun invoke(p1: HttpStateDsl<VrticleBean>) {
        p1.onSuccess(VrticleSuccessCallback15(this.onSuccess))
    }
}
