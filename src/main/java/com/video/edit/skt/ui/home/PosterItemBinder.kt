/*
 * Fills a poster row from a MaterialPosterList1Api.DataBean with its name and the images of its
 * first three children. Each image is loaded with rounded corners and shows a no-image drawable
 * while loading and on failure. Rows with a null or different model are skipped.
 */
package com.video.edit.skt.ui.home

import android.widget.ImageView
import android.widget.TextView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.drake.brv.BindingAdapter
import com.weldarel.mylibrary.ext.dp2px
import com.video.edit.skt.R
import com.video.edit.skt.ui.home.api.MaterialPosterList1Api

internal object PosterItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(p1: BindingAdapter.BindingViewHolder) {
        p1.let { vh ->
            vh.getModel<Any?>()?.let {
                if (it is MaterialPosterList1Api.DataBean) {
                    vh.findView<TextView>(R.id.tv_name).text = it.name
                    // Entries 0, 1 and 2 of the model's data list; a missing entry shows the
                    // no-image drawable.
                    vh.findView<ImageView>(R.id.iv_1).let { iv ->
                        val image = it.data.getOrNull(0)?.imageUrl
                        iv.load(image) {
                            placeholder(R.mipmap.def_vertical_noimg)
                            error(R.mipmap.def_vertical_noimg)
                            transformations(RoundedCornersTransformation(7f.dp2px()))
                        }
                    }
                    // Second child's image, loaded with the same options as the first.
                    vh.findView<ImageView>(R.id.iv_2).let { iv ->
                        val image = it.data.getOrNull(1)?.imageUrl
                        iv.load(image) {
                            placeholder(R.mipmap.def_vertical_noimg)
                            error(R.mipmap.def_vertical_noimg)
                            transformations(RoundedCornersTransformation(7f.dp2px()))
                        }
                    }
                    // Third child's image. The three views map in order to entries 0, 1 and 2, the
                    // same indexes the three poster detail click handlers read.
                    vh.findView<ImageView>(R.id.iv_3).let { iv ->
                        val image = it.data.getOrNull(2)?.imageUrl
                        iv.load(image) {
                            placeholder(R.mipmap.def_vertical_noimg)
                            error(R.mipmap.def_vertical_noimg)
                            transformations(RoundedCornersTransformation(7f.dp2px()))
                        }
                    }
                }
            }
        }
    }
}
