/*
 * Gson TypeToken that captures UploadFileEntity for parsing upload responses.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.UploadFileEntity

class FileUploadTypeToken :
    TypeToken<UploadFileEntity>() {
}
