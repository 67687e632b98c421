/*
 * Registers a ChangeUserInfoSuccessCallback on an HttpStateDsl<UserInfoEntity>, so each success
 * value reaches the held HttpSuccess.
 */
package com.video.edit.skt.http

import com.video.edit.skt.http.entity.UserInfoEntity

class ChangeUserInfoSuccessDsl(private val onSuccess:HttpSuccess<Any?>):(HttpStateDsl<UserInfoEntity>)->Unit {
    override fun invoke(p1: HttpStateDsl<UserInfoEntity>) {
        p1.onSuccess(ChangeUserInfoSuccessCallback(this.onSuccess))
    }
}
