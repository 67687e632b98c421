/*
 * Saves the returned token in KvUserInfo.token before running the continuation, so the
 * continuation always runs after storage.
 */
package com.video.edit.skt.http

import com.video.edit.skt.util.KvUserInfo

internal class RefreshTokenSuccessLambda(private val onSuccess: () -> Unit) :
    Function1<String, Unit> {
    override fun invoke(token: String) {
        KvUserInfo.token = token
        onSuccess()
    }
}
