/*
 * Wires a login request's state so that errors go to UserLoginFailHandler with the register
 * callback and success goes to UserLoginSuccessCallback.
 */
package com.video.edit.skt.http

internal class UserLoginStateBlock(
    private val showRegister: (() -> Unit)?,
    private val methods: HttpMethods,
    private val loadState: (Boolean) -> Unit
) :
    (HttpStateDsl<String>) -> Unit {
    override fun invoke(state: HttpStateDsl<String>) {
        state.onError(UserLoginFailHandler(showRegister))
        state.onSuccess(UserLoginSuccessCallback(methods, loadState))
    }
}
