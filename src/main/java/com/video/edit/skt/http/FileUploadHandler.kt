/*
 * Registers a success listener on an UploadFileEntity HttpStateDsl that hands the payload to
 * HttpSuccess through FileUploadSuccessLambda.
 */
package com.video.edit.skt.http

import com.video.edit.skt.http.entity.UploadFileEntity

class FileUploadHandler(
    private val onSuccess: HttpSuccess<Any?>
) :
    Function1<HttpStateDsl<UploadFileEntity>, Unit> {
    override fun invoke(stateDsl: HttpStateDsl<UploadFileEntity>) {
        stateDsl.onSuccess(FileUploadSuccessLambda(onSuccess))
    }
}
