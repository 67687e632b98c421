/*
 * Share outcome: a success flag and the tip shown to users.
 */
package com.video.edit.skt.douyinapi

data class DyShareStatusData(
    val isSuccess: Boolean,
    val tips: String)
