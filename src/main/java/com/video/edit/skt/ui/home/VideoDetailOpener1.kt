/*
 * Handles a click on a material video group. The holder's modelPosition picks the entry in the
 * fragment's mMaterialVideoListList, and that group's videos are turned into VideoListEntity
 * items. VideoDetailActivity is launched with them and 1 as the last argument.
 */
package com.video.edit.skt.ui.home

import com.drake.brv.BindingAdapter
import com.video.edit.skt.http.entity.VideoListEntity
import com.video.edit.skt.ui.activity.VideoDetailActivity

import java.util.ArrayList

class VideoDetailOpener1(private val fragment: HomeFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(bindingViewHolder: BindingAdapter.BindingViewHolder, itemViewType: Int) {
        val data = get1(fragment, bindingViewHolder.modelPosition)
        VideoDetailActivity.launch(fragment.mActivity, data, 1)
    }

    private fun get1(fragment: HomeFragment, position: Int): ArrayList<VideoListEntity> {
        val data = fragment.mMaterialVideoListList[position]
        val data2 = ArrayList<VideoListEntity>()
        // Children keep their order, and an empty group gives an empty list. The cover URL is
        // passed twice and the fifth field is an empty string.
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
