/*
 * Attaches a success handler to an article list request that discards the result, so nothing
 * reacts to it.
 */
package com.video.edit.skt.ui.home

import com.video.edit.skt.http.HttpStateDsl
import com.video.edit.skt.http.entity.ArticleListEntity

internal object ArticleListDsl : (HttpStateDsl<List<ArticleListEntity>>) -> Unit {

    override fun invoke(articleList: HttpStateDsl<List<ArticleListEntity>>) {
        articleList.onSuccess(ArticleListNoOp)
    }
}
