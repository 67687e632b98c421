/*
 * Every field is nullable, so a partial saved configuration still builds, and callers must
 * null-check each value.
 */
package com.video.edit.skt.http.entity

data class VideoLastConfigEntity(
    val tplImageId: String?,
    val tplVideoEndId: String?,
    val tplImageX: Int?,
    val tplImageY: Int?,
    val tplImageWidth: Int?,
    val tplImageHeight: Int?,
    val videoEndUrl: String?,
    val imageUrl: String?
)
