/*
 * Passes the List<CategoryBean> result unchanged to HttpSuccess.onCall, without filtering or
 * copying it here.
 */
package com.video.edit.skt.http

import com.video.edit.skt.http.entity.CategoryBean

class SubscribeUserListSuccessCallback(private val onSuccess: HttpSuccess<Any?>) : Function1<List<CategoryBean>, Unit> {
    override fun invoke(value: List<CategoryBean>) {
        onSuccess.onCall(value)
    }
}
