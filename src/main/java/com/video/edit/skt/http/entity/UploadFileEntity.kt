/*
 * Carries the single URL string returned for an uploaded file.
 */
package com.video.edit.skt.http.entity

data class UploadFileEntity(
    val fileUrl: String
)
