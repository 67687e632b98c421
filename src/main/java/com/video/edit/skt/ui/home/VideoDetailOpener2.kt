/*
 * Handles a click on a material video group. The row's modelPosition indexes the fragment's
 * mMaterialVideoListList, so that list must line up with the adapter's models. The group's videos
 * are mapped to VideoListEntity items and VideoDetailActivity opens with 2 as the last argument.
 */
package com.video.edit.skt.ui.home

import com.drake.brv.BindingAdapter
import com.video.edit.skt.http.entity.VideoListEntity
import com.video.edit.skt.ui.activity.VideoDetailActivity

import java.util.ArrayList

class VideoDetailOpener2(private val fragment: HomeFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(bindingViewHolder: BindingAdapter.BindingViewHolder, itemViewType: Int) {
        val data = get2(fragment, bindingViewHolder.modelPosition)
        VideoDetailActivity.launch(fragment.mActivity, data, 2)
    }

    private fun get2(fragment: HomeFragment, position: Int): ArrayList<VideoListEntity> {
        val data = fragment.mMaterialVideoListList[position]
        val data2 = ArrayList<VideoListEntity>()
        // Order is kept and an empty group yields an empty list. Both image fields get the cover
        // URL and the fifth field stays blank.
        data.data.forEach {
            data2.add(
                VideoListEntity(
                    it.id,
                    it.videoCoverUrl,
                    it.videoCoverUrl,
                    it.videoUrl,
                    "",
                    it.title
                )
            )
        }
        return data2
    }
}
