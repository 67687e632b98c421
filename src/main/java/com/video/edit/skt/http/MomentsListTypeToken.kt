/*
 * Gson TypeToken that captures List<MomentsListEntity> for parsing moments list responses.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.MomentsListEntity

class MomentsListTypeToken :
    TypeToken<List<MomentsListEntity>>() {
}
