/*
 * Passes a nullable List<CategoryBean> result to HttpSuccess.onCall; a null or empty list is
 * forwarded as is.
 */
package com.video.edit.skt.http

import com.video.edit.skt.http.entity.CategoryBean

class CategoryListSuccessCallback7(private val onSuccess:HttpSuccess<Any?>):(List<CategoryBean>?)->Unit {
    override fun invoke(p1: List<CategoryBean>?) {
        this.onSuccess.onCall(p1)
    }
}
