/*
 * Wires a user-info request: every failure goes to UserInfoFailHandler, and each success goes to a
 * UserInfoSuccessHandler built from the given loadState and methods.
 */
package com.video.edit.skt.http

import com.video.edit.skt.http.entity.UserInfoEntity

internal class UserInfoDsl(
    private val loadState: (Boolean) -> Unit,
    private val methods: HttpMethods
) : Function1<HttpStateDsl<UserInfoEntity>, Unit> {

    override fun invoke(postHttp: HttpStateDsl<UserInfoEntity>) {
        postHttp.onError(UserInfoFailHandler)
        postHttp.onSuccess(UserInfoSuccessHandler(loadState, methods))
    }
}
