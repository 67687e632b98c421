/*
 * Serializable video list item that adds two derived display properties.
 */
package com.video.edit.skt.http.entity

import com.weldarel.mylibrary.ext.notEmpty
import java.io.Serializable

data class VideoListEntity(
    val id: String,
    val videoCoverUrl: String?,
    val imageUrl: String,
    val videoUrl: String,
    val materialId: String,
    val title: String,
    val isCreated: String? = null
) : Serializable {
    /**
     * Uses videoCoverUrl when notEmpty accepts it, otherwise falls back to imageUrl.
     */
    val thumb: String
        get() {
            return if (videoCoverUrl.notEmpty()) videoCoverUrl!! else imageUrl
        }

    /**
     * True only when isCreated is exactly "1"; null or any other string gives false.
     */
    val used: Boolean
        get() = "1" == isCreated
}
