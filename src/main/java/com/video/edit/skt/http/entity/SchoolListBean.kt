/*
 * One list item with title, view count, cover and video URLs.
 */
package com.video.edit.skt.http.entity

data class SchoolListBean(
    val id: String,
    val title: String,
    val countView: String,
    val publishTime: String,
    val type: Int,
    val coverUrl: String,
    val videoUrl: String,
)
