/*
 * Contract that takes the current login state and returns a Boolean decision about jumping.
 */
package com.pelvotor.start.jk

interface ConditionalJumpLogin {
    /**
     * 处理跳转逻辑
     */
     fun jump(isLogin:Boolean):Boolean
}
