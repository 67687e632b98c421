/*
 * Adapts a no-argument continuation into an HttpFail callback that ignores the failure details
 * entirely.
 */
package com.video.edit.skt.http

// A failed refresh still continues with the pending action and marks the failure as handled
internal class RefreshTokenFailLambda(private val onSuccess: () -> Unit) :
    Function1<HttpFail, Boolean> {
    override fun invoke(fail: HttpFail): Boolean {
        onSuccess()
        return true
    }
}
