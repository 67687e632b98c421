/*
 * Holds one message's text, optional read flag and creation time.
 */
package com.video.edit.skt.http.entity

data class MsgEntity(
    val content: String,
    val isRead: Boolean?,
    val creationTime: String
) {
}
