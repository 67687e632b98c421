/*
 * Serves as the success handler for article lists and ignores the list it receives.
 */
package com.video.edit.skt.ui.home

import com.video.edit.skt.http.entity.ArticleListEntity

internal object ArticleListNoOp : (List<ArticleListEntity>) -> Unit {

    override fun invoke(list: List<ArticleListEntity>) {
    }
}
