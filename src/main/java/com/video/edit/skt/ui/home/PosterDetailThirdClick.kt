/*
 * Opens MyPosterDetailActivity for entry 2 of the tapped poster row. The row is found in the
 * fragment's poster list by model position.
 */
package com.video.edit.skt.ui.home

import com.drake.brv.BindingAdapter
import com.video.edit.skt.http.entity.PosterListEntity
import com.video.edit.skt.ui.activity.MyPosterDetailActivity

class PosterDetailThirdClick(private val fragment: HomeFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        val data = fragment.mMaterialPosterListList[p1.modelPosition]
        val item = data.data.getOrNull(2) ?: return
        // The entity carries the child's id, image, title and font colour, with an empty string
        // and 0 in the other slots.
        val pe =
            PosterListEntity(item.id, item.imageUrl, "", item.title, 0, item.fontColor)
        MyPosterDetailActivity.launch(fragment.requireActivity(), pe)
    }
}
