/*
 * Handles a click on a material video group. The holder's modelPosition indexes the fragment's
 * mMaterialVideoListList, and the group's videos become VideoListEntity items. VideoDetailActivity
 * then opens with them and 0 as the last argument.
 */
package com.video.edit.skt.ui.home

import com.drake.brv.BindingAdapter
import com.video.edit.skt.http.entity.VideoListEntity
import com.video.edit.skt.ui.activity.VideoDetailActivity

import java.util.ArrayList

class VideoDetailOpener0(private val fragment: HomeFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(bindingViewHolder: BindingAdapter.BindingViewHolder, itemViewType: Int) {
        val data = get0(fragment, bindingViewHolder.modelPosition)
        VideoDetailActivity.launch(fragment.mActivity, data, 0)
    }

    private fun get0(fragment: HomeFragment, position: Int): ArrayList<VideoListEntity> {
        val data = fragment.mMaterialVideoListList[position]
        val data2 = ArrayList<VideoListEntity>()
        // Children keep their order, and an empty group gives an empty list. The cover URL fills
        // two fields and the fifth field is left blank.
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
