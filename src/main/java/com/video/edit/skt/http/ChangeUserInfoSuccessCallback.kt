/*
 * Passes a nullable UserInfoEntity result, null included, straight to HttpSuccess.onCall.
 */
package com.video.edit.skt.http

import com.video.edit.skt.http.entity.UserInfoEntity

class ChangeUserInfoSuccessCallback(private val onSuccess:HttpSuccess<Any?>):(UserInfoEntity?)->Unit {
    override fun invoke(p1: UserInfoEntity?) {
        this.onSuccess.onCall(p1)
    }
}
