/*
 * Adapts a Boolean callback to ConditionalJumpLogin, passing on the login state and always
 * returning true.
 */
package com.video.edit.skt.ui.home

import com.pelvotor.start.jk.ConditionalJumpLogin

internal class ConditionalLoginJump(private val next: (Boolean) -> Unit) : ConditionalJumpLogin {

    override fun jump(isLogin: Boolean): Boolean{
        next(isLogin)
        return true
    }
}
