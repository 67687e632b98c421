/*
 * Single-method callback for a typed result, which a lambda can implement.
 */
package com.video.edit.skt.http

fun interface HttpSuccess<T>{
    fun onCall(data:T)
}
