/*
 * Passes a nullable VrticleBean result, null included, straight to HttpSuccess.onCall.
 */
package com.video.edit.skt.http

import com.video.edit.skt.http.entity.VrticleBean

class VrticleSuccessCallback15(private val onSuccess:HttpSuccess<Any?>):(VrticleBean?)->Unit {
    override fun invoke(p1: VrticleBean?) {
        this.onSuccess.onCall(p1)
    }
}
