/*
 * Gson TypeToken that captures UserInfoEntity as the target type of a response.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.UserInfoEntity

class UserInfoTypeToken14 :TypeToken<UserInfoEntity>() {
}
