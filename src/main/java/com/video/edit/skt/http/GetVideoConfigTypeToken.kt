/*
 * Gson TypeToken that captures VideoLastConfigEntity for parsing config responses.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.VideoLastConfigEntity

class GetVideoConfigTypeToken :
    TypeToken<VideoLastConfigEntity>() {
}
