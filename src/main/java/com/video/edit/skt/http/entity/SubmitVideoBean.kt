/*
 * Links a user material id to cover and video file records, which default to fresh empty ones.
 */
package com.video.edit.skt.http.entity

data class SubmitVideoBean(val userMaterialId : String,
                           val coverFile : SubmitFileBean = SubmitFileBean(),
                           val videoFile : SubmitFileBean = SubmitFileBean()
                           )
