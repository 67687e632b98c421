/*
 * Gson TypeToken that captures List<MsgEntity> for parsing message list responses.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.MsgEntity

class MsgListTypeToken :
    TypeToken<List<MsgEntity>>() {
}
