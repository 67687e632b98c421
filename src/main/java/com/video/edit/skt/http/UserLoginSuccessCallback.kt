package com.video.edit.skt.http

import com.pritedex.http.rx.HttpMethodType
import com.video.edit.skt.util.KvUserInfo
import com.video.edit.skt.util.MMKVUtil

/**
 * Handles a successful login: the returned string becomes the current token, then a user-info
 * request runs through the shared HttpMethods with the caller's load-state callback.
 */
internal class UserLoginSuccessCallback(private val methods: HttpMethods, private val loadState: (Boolean) -> Unit) :
    (String) -> Unit {
    override fun invoke(token: String) {
        // Keep the previous token before replacing it with the new one
        MMKVUtil.putString("token", KvUserInfo.token)
        KvUserInfo.token = token

        // The request type is set on the shared HttpMethods first, so userInfo is sent as
        // HttpGetUseUrl.
        methods.type = HttpMethodType.HttpGetUseUrl
        methods.userInfo(UserLoginResultHandler(loadState))
    }
}
