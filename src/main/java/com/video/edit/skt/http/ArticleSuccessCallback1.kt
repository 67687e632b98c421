/*
 * Passes a nullable ArticleBean result, null included, straight to HttpSuccess.onCall.
 */
package com.video.edit.skt.http

import com.video.edit.skt.http.entity.ArticleBean

class ArticleSuccessCallback1(private val onSuccess:HttpSuccess<Any?>):(ArticleBean?)->Unit {
    override fun invoke(p1: ArticleBean?) {
        this.onSuccess.onCall(p1)
    }
}
