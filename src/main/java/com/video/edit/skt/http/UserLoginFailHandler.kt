/*
 * Invokes showRegister for errorCode -2 and returns true only when that callback exists. For
 * example, -2 with a null callback returns false, and so does any other code.
 */
package com.video.edit.skt.http

internal class UserLoginFailHandler(private val showRegister: (() -> Unit)?) : Function1<HttpFail, Boolean> {
    override fun invoke(fail: HttpFail): Boolean {
        // Error code -2 is handled here only when a register callback is given
        if (fail.errorCode == -2) {
            showRegister?.invoke()
        }
        return showRegister != null && fail.errorCode == -2
    }
}
