/*
 * A Gson TypeToken that carries the ThirdInfoBean type for parsing the result.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.ThirdInfoBean

class ThirdInfoType : TypeToken<ThirdInfoBean>()
