/*
 * Supplies the video list for one source page. The first init lambda fetches a page using brv's
 * paging values, the category and isCreated filters from lastData and the current searchKey; the
 * second builds the adapter.
 */
package com.video.edit.skt.ui.source

import android.os.Bundle
import com.pelvotor.start.argument
import com.weldarel.mylibrary.ext.dp2px
import com.video.edit.skt.databinding.IncludeCommonBrvBinding
import com.video.edit.skt.http.get
import com.video.edit.skt.ui.adapter.VideoListAdapter

/**
 * 素材视频子页面
 */
class SourceVideoFragment : SourceSonFragment() {


    /**
     * 仅仅展示作品
     */
    private val justShowVideo by argument(false)


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBind.brv.setPadding(
            13f.dp2px(), 0, 9f.dp2px(), 0
        )

        // The fetch lambda reads lastData and searchKey when it runs, so a reload started by the
        // base class sends the latest selection. Before any selection, both filters are null.
        mBind.brv.init(
            { callback ->
                get().videoList(
                    mBind.brv.page,
                    mBind.brv.limit,
                    lastData?.categoryId,
                    lastData?.isCreated, searchKey,
                    callback
                )
            },
            {
                // justShowVideo comes from this fragment's own arguments and defaults to false.
                VideoListAdapter(
                    mActivity,
                    it,
                    justShowVideo = justShowVideo
                )
            }
        )
    }


}
