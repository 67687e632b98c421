/*
 * Sets up a RecyclerView as a grid of video thumbnails, three columns unless another count is
 * passed, and returns the resulting adapter through get() so the caller can supply the
 * CustomVideoInfo items.
 */
package com.video.edit.skt.ui.adapter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.pritedex.glide.GlideUtil
import com.pritedex.kotlin.onClickNoMul
import com.video.edit.skt.R
import com.video.edit.skt.ui.ae.CustomVideoDetailActivity
import com.video.edit.skt.ui.ae.bean.CustomVideoInfo
import android.widget.ImageView

class AeListAdapter(
    val mActivity: FragmentActivity,
    rv: RecyclerView,
    rvGridSize: Int = 3,
) {

    private val mAdapter = rv.grid(rvGridSize).setup {
        addType<CustomVideoInfo>(R.layout.item_ae_list)
        onBind {
            val mIv = findView<ImageView>(R.id.thumb)
            val model = getModel<CustomVideoInfo>()
            GlideUtil.instance().setConnerImage(mIv.context, model.thumb, mIv, 7)
            // A tap opens the detail screen with the full item list and the tapped position, so
            // that screen can move through every item from there.
            itemView.onClickNoMul {
                @Suppress("UNCHECKED_CAST")
                CustomVideoDetailActivity.launch(
                    mActivity,
                    models as List<CustomVideoInfo>,
                    modelPosition
                )
            }
        }
    }

    fun get(): BindingAdapter {
        return mAdapter
    }
}
