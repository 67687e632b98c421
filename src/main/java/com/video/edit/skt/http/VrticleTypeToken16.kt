/*
 * Subclasses Gson's TypeToken to describe VrticleBean as the type to parse.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.VrticleBean

class VrticleTypeToken16 :TypeToken<VrticleBean>() {
}
