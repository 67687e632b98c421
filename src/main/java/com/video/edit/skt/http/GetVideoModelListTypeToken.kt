/*
 * Gson TypeToken that captures WaterTrailerData for parsing model list responses.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.ui.ae.bean.WaterTrailerData

class GetVideoModelListTypeToken :
    TypeToken<WaterTrailerData>() {
}
