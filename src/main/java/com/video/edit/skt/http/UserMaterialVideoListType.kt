/*
 * Gson TypeToken for a list of VideoListEntity, keeping the element type.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.VideoListEntity

class UserMaterialVideoListType : TypeToken<List<VideoListEntity>>()
