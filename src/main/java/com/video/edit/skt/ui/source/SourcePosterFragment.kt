/*
 * Poster page of the source pager. It pads its list and loads posterList pages, filtered by
 * lastData and searchKey, into a PosterListAdapter.
 */
package com.video.edit.skt.ui.source

import android.os.Bundle
import com.weldarel.mylibrary.ext.dp2px
import com.video.edit.skt.http.get
import com.video.edit.skt.ui.adapter.PosterListAdapter

class SourcePosterFragment : SourceSonFragment() {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBind.brv.setPadding(13f.dp2px(), 0, 9f.dp2px(), 0)
        // Page and limit are read from the list on each request. A null lastData sends null
        // category and isCreated filters.
        mBind.brv.init({
            get().posterList(
                mBind.brv.page,
                mBind.brv.limit,
                lastData?.categoryId,
                lastData?.isCreated,
                searchKey,
                it
            )
        }, {
            PosterListAdapter(it)
        })
    }
}
