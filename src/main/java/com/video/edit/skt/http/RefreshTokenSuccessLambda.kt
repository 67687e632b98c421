/*
 * Saves the returned token through KvUserInfo.setToken before running the continuation, so the
 * continuation always runs after storage.
 */
package com.video.edit.skt.http

import com.video.edit.skt.util.KvUserInfo

internal class RefreshTokenSuccessLambda(private val onSuccess: () -> Unit) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        KvUserInfo.setToken(it)
        onSuccess()
    }
}
