/*
 * Registers a CheckVideoSuccessCallback on an HttpStateDsl<VideoExportEntity>, so each success
 * value reaches the held HttpSuccess.
 */
package com.video.edit.skt.http

import com.video.edit.skt.http.entity.VideoExportEntity

class CheckVideoSuccessDsl(private val onSuccess:HttpSuccess<Any?>):(HttpStateDsl<VideoExportEntity>)->Unit {
    override fun invoke(p1: HttpStateDsl<VideoExportEntity>) {
        p1.onSuccess(CheckVideoSuccessCallback(this.onSuccess))
    }
}
