/*
 * Holds one article's fields, including cover, intro, video link and publish time.
 */
package com.video.edit.skt.http.entity

data class ArticleBean(
    val id: String,
    val title: String,
    val content: String,
    var coverUrl: String,//封面
    var intro: String,
    var videoUrl: String,
    var publishTime: String
)
