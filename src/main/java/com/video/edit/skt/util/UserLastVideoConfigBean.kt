/*
 * The watermark and trailer the user last used in the editor: ids and addresses of the watermark
 * image and trailer video, and the watermark's position and size. Empty ids mean none chosen.
 */
package com.video.edit.skt.util

data class UserLastVideoConfigBean(
    var imageId: String = "",
    var videoEndId: String = "",
    var imageUrl: String = "",
    var videoEndUrl: String = "",
    var x: Int = 0,
    var y: Int = 0,
    var width: Int = 0,
    var height: Int = 0
)
