/*
 * Reports the login outcome to loadState. When the login failed, it first resets the stored token
 * to an empty string through KvUserInfo.
 */
package com.video.edit.skt.http

import com.video.edit.skt.util.KvUserInfo

internal class UserLoginResultHandler(private val loadState: (Boolean) -> Unit) : Function1<Boolean, Unit> {

    override fun invoke(loggedIn: Boolean) {
        if (!loggedIn) {
            KvUserInfo.token = ""
        }
        loadState?.invoke(loggedIn)
    }
}
