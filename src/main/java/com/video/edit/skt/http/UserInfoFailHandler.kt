/*
 * Returns false for every failure, the value UserLoginFailHandler gives when it does not take over
 * a failure.
 */
package com.video.edit.skt.http

object UserInfoFailHandler : Function1<HttpFail, Boolean> {

    override fun invoke(fail: HttpFail): Boolean {
        return false
    }
}
