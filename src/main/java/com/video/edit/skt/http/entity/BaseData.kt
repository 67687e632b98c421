/*
 * The reply envelope every request is first read into: status 1 is success, 401 means the login
 * has expired, and message carries the server's text for any other status.
 */
package com.video.edit.skt.http.entity

data class BaseData(
    val status: Int = 0,
    val message: String? = null
)
