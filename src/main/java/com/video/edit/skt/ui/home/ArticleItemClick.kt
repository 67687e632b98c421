/*
 * Opens ArticleActivity for the tapped article row. The row is looked up in the fragment's article
 * list by the holder's model position.
 */
package com.video.edit.skt.ui.home

import com.drake.brv.BindingAdapter
import com.video.edit.skt.http.entity.ArticleListEntity
import com.video.edit.skt.ui.activity.ArticleActivity

class ArticleItemClick(
    private val fragment: HomeFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        val item = fragment.mMaterialArticleListList[p1.modelPosition]
        val data = ArticleListEntity(
            item.id,
            item.coverUrl,
            item.coverUrl,
            item.countView.toString(),
            "",
            item.title,
            "",
            item.publishTime
        )
        // Of the built entity, only its view count as text is passed on.
        ArticleActivity.launch(
            item.id,
            fragment.requireActivity(), data.countView, true
        )
    }
}
