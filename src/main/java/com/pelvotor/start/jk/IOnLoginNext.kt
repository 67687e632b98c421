/*
 * Single-method functional interface that receives a login flag, so it can be written as a lambda.
 */
package com.pelvotor.start.jk

fun interface IOnLoginNext {
    fun isLogin(login:Boolean);
}
