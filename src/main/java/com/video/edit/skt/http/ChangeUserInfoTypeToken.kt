/*
 * Gson TypeToken capturing UserInfoEntity, the same type as UserInfoTypeToken14.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.UserInfoEntity

class ChangeUserInfoTypeToken :TypeToken<UserInfoEntity>() {
}
