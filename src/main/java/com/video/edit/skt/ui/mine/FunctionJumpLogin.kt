/*
 * Adapts a Kotlin lambda to ConditionalJumpLogin by passing the login state to it and always
 * reporting the jump as handled.
 */
package com.video.edit.skt.ui.mine

import com.pelvotor.start.jk.ConditionalJumpLogin

class FunctionJumpLogin(private val next: (Boolean) -> Unit): ConditionalJumpLogin {
    override fun jump(isLogin: Boolean): Boolean {
        next.invoke(isLogin)
        return true
    }
}
