/*
 * Holds an item's play and like counts and timestamps; every field has a default.
 */
package com.video.edit.skt.http.entity

import com.weldarel.mylibrary.ext.notEmpty

data class ThirdInfoBean(
    val id: String = "",
    val playCount: Int = 0,
    val likeCount: Int = 0,
    val creationTime: String = "",
    val modifiedTime: String = ""
) {

    /**
     * Returns creationTime when notEmpty accepts it, otherwise modifiedTime.
     */
    val time: String
        get() {
            return if (creationTime.notEmpty()) creationTime else modifiedTime
        }

}
