/*
 * Gson TypeToken that captures VideoListEntity for parsing item responses.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.VideoListEntity

class GetVideoItemTypeToken :
    TypeToken<VideoListEntity>() {
}
