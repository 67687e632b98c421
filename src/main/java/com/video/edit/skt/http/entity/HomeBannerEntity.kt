/*
 * Banner item with a numeric type, image URL and optional link URL.
 */
package com.video.edit.skt.http.entity

data class HomeBannerEntity(
    val type: Int,
    val imageUrl: String,
    val url: String?
)
