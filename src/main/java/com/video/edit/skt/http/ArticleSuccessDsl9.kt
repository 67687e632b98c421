/*
 * Registers an ArticleSuccessCallback9 on an HttpStateDsl<ArticleBean>, so each success value
 * reaches the held HttpSuccess.
 */
package com.video.edit.skt.http

import com.video.edit.skt.http.entity.ArticleBean

class ArticleSuccessDsl9(private val onSuccess:HttpSuccess<Any?>):(HttpStateDsl<ArticleBean>)->Unit {
    override fun invoke(p1: HttpStateDsl<ArticleBean>) {
        p1.onSuccess(ArticleSuccessCallback9(this.onSuccess))
    }
}
