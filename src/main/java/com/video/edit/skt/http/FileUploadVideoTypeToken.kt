/*
 * Gson TypeToken that captures String for video upload responses.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken

class FileUploadVideoTypeToken :
    TypeToken<String>() {
}
