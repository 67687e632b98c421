/*
 * Gson TypeToken capturing VideoExportEntity as the target type of a response.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.VideoExportEntity

class CheckVideoTypeToken :TypeToken<VideoExportEntity>() {
}
