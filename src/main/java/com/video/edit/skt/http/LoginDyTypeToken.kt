/*
 * Gson TypeToken that captures ThirdInfoBean for parsing LoginDy responses.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.ThirdInfoBean

class LoginDyTypeToken :
    TypeToken<ThirdInfoBean>() {
}
