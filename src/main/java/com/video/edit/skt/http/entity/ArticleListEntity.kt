/*
 * One article list entry with cover, fallback image, view count and video link.
 */
package com.video.edit.skt.http.entity

import com.weldarel.mylibrary.ext.notEmpty

data class ArticleListEntity(
    val id: String,
    val coverUrl: String?,//封面
    val imageUrl: String,
    val countView: String,//浏览量
    val videoUrl: String,
    val title: String,
    val materialId: String,
    val publishTime: String,//发布时间
) {
    /**
     * Returns coverUrl when it passes notEmpty, otherwise imageUrl.
     */
    fun getThumb(): String {
        return if (coverUrl.notEmpty()) coverUrl!! else imageUrl
    }
}
