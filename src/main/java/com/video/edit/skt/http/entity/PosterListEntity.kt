/*
 * Describes one poster sticker: its image, material id, title and text size and color.
 */
package com.video.edit.skt.http.entity

import java.io.Serializable

/**
 * Implements Serializable, so every property type must stay serializable.
 */
data class PosterListEntity(
    val id: String,
    // 贴图图片
    val imageUrl: String,
    val materialId: String,
    val title: String,
    val fontSize: Int,
    val fontColor: String
) : Serializable {

    companion object {
        const val serialVersionUID = 451991735313855555L
    }

}
