/*
 * One feedback record: numeric type, contact, description and creation time.
 */
package com.video.edit.skt.http.entity

data class FeedbackBean(
    val id: String,
    val type: Int,
    val contact: String,
    val description: String,
    var creationTime: String
)
