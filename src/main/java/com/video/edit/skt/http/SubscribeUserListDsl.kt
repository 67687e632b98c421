/*
 * Registers only a success handler for a List<CategoryBean> result; that handler forwards the list
 * unchanged to onSuccess, and no error handler is set.
 */
package com.video.edit.skt.http

import com.video.edit.skt.http.entity.CategoryBean

class SubscribeUserListDsl(private val onSuccess: HttpSuccess<Any?>) : Function1<HttpStateDsl<List<CategoryBean>>, Unit> {
    override fun invoke(postHttp: HttpStateDsl<List<CategoryBean>>) {
        postHttp.onSuccess(SubscribeUserListSuccessCallback(onSuccess))
    }
}
