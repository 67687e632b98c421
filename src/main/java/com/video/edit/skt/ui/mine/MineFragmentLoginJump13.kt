/*
 * Implements ConditionalJumpLogin by passing the login flag to next and always returning true from
 * jump.
 */
package com.video.edit.skt.ui.mine

import com.pelvotor.start.jk.ConditionalJumpLogin

class MineFragmentLoginJump13(private val next: (isLogin: Boolean) -> Unit) : ConditionalJumpLogin {
    override fun jump(isLogin: Boolean): Boolean {
        next(isLogin)
        return true
    }
}
