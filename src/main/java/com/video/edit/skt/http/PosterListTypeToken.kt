/*
 * Gson TypeToken that captures List<PosterListEntity> for parsing poster list responses.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.PosterListEntity

class PosterListTypeToken :
    TypeToken<List<PosterListEntity>>() {
}
