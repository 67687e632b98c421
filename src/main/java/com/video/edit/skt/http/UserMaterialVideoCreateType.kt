/*
 * Gson TypeToken for a list of PosterListEntity, keeping the element type.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.PosterListEntity

class UserMaterialVideoCreateType : TypeToken<List<PosterListEntity>>()
