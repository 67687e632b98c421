/*
 * Article page of the source pager. It pads its list and loads articleList pages, filtered by
 * lastData and searchKey, into an ArticleListAdapter.
 */
package com.video.edit.skt.ui.source

import android.os.Bundle
import com.weldarel.mylibrary.ext.dp2px
import com.video.edit.skt.http.get
import com.video.edit.skt.ui.adapter.ArticleListAdapter

class SourceArticleFragment : SourceSonFragment() {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBind.brv.setPadding(13f.dp2px(), 0, 9f.dp2px(), 0)
        // Page and limit are read from the list on each request. A null lastData sends null
        // category and isCreated filters.
        mBind.brv.init({
            get().articleList(
                mBind.brv.page,
                mBind.brv.limit,
                lastData?.categoryId,
                lastData?.isCreated,
                searchKey,
                it
            )
        }, {
            ArticleListAdapter(it)
        })
    }
}
