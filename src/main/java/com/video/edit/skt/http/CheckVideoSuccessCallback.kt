/*
 * Passes a nullable VideoExportEntity result to HttpSuccess.onCall, forwarding null unchanged as
 * well.
 */
package com.video.edit.skt.http

import com.video.edit.skt.http.entity.VideoExportEntity

class CheckVideoSuccessCallback(private val onSuccess:HttpSuccess<Any?>):(VideoExportEntity?)->Unit {
    override fun invoke(p1: VideoExportEntity?) {
        this.onSuccess.onCall(p1)
    }
}
