/*
 * Registers a CategoryListSuccessCallback7 on an HttpStateDsl<List<CategoryBean>>, so each parsed
 * list reaches the held HttpSuccess.
 */
package com.video.edit.skt.http

import com.video.edit.skt.http.entity.CategoryBean

class CategoryListSuccessDsl7(private val onSuccess:HttpSuccess<Any?>):(HttpStateDsl<List<CategoryBean>>)->Unit {
    override fun invoke(p1: HttpStateDsl<List<CategoryBean>>) {
        p1.onSuccess(CategoryListSuccessCallback7(this.onSuccess))
    }
}
