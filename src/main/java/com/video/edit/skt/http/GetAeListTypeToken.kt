/*
 * Gson TypeToken that captures List<CustomVideoInfo> for parsing list responses.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.ui.ae.bean.CustomVideoInfo

class GetAeListTypeToken :
    TypeToken<List<CustomVideoInfo>>() {
}
