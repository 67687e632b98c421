/*
 * Moment list entry with image, publish time and category name.
 */
package com.video.edit.skt.http.entity

data class MomentsListEntity(
    val id: String,
    val title: String,
    val imageUrl: String,
    val publishTime: String,
    val categoryName: String,//分类名称
) {
    /**
     * Recomputed on each access, so "a<br>b&nbsp;c" becomes "a", a newline, then "bc".
     */
    val titleCopy: String
        get() = title.replace("<br>", "\n").replace("&nbsp;", "")
}
