/*
 * Gson TypeToken that captures ThirdInfoBean for parsing LoginKs responses.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.ThirdInfoBean

class LoginKsTypeToken :
    TypeToken<ThirdInfoBean>() {
}
