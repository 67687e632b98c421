/*
 * Groups three integer counts about video exports, with no derived logic.
 */
package com.video.edit.skt.http.entity

data class VideoExportEntity(
    val videoCountTotal: Int,
    val videoCountRepeat: Int,
    val singleCreatedCount: Int
)
