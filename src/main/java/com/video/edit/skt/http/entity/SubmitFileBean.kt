/*
 * Identifies an uploaded file by hash, name and type, each defaulting to empty.
 */
package com.video.edit.skt.http.entity

data class SubmitFileBean(var fileHash: String = "",
                          var fileName: String = "",
                          var fileType: String = ""
)
