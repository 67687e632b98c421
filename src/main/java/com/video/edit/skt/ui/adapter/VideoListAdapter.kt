/*
 * Shows VideoListEntity items in a grid of titled, rounded thumbnails loaded through Coil. Tapping
 * an item opens VideoDetailActivity at that position. A host activity implementing IEditCommon
 * binds each row and supplies the payload handler.
 */
package com.video.edit.skt.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.pritedex.kotlin.onClickNoMul
import com.weldarel.mylibrary.ext.dp2px
import com.weldarel.mylibrary.ext.showGONE
import com.video.edit.skt.R
import com.video.edit.skt.http.entity.VideoListEntity
import com.video.edit.skt.ui.activity.VideoDetailActivity

/***
 *
 * * 视频列表
 * **/
class VideoListAdapter(
    mActivity: FragmentActivity,
    rv: RecyclerView,
    spanCount: Int = 3,
    justShowVideo: Boolean = false,
    isFromMyVideo: Boolean = false
) {

    fun get() = mAdapter

    private val mAdapter: BindingAdapter = rv.grid(spanCount).setup {
        addType<VideoListEntity>(R.layout.item_video_list)
        onBind {
            val thumbIv = findView<ImageView>(R.id.thumb)
            val videoListEntity = this.getModel<VideoListEntity>()
            // The used marker is only updated from the entity's flag when justShowVideo is set;
            // otherwise the layout's visibility stands.
            if (justShowVideo) {
                findView<View>(R.id.used).showGONE(videoListEntity.used)
            }
            findView<TextView>(R.id.title).text = videoListEntity.title
            thumbIv.apply {
                // Placeholder and error share one image, so a failed thumbnail looks like one
                // still loading.
                val handResLoader = ImageRequest.Builder(thumbIv.context)
                    .data(videoListEntity.thumb)
                    .target(this)
                    .placeholder(R.mipmap.def_vertical_noimg)
                    .error(R.mipmap.def_vertical_noimg)
                    .transformations(RoundedCornersTransformation(dp2px(7f).toFloat()))
                    .build()
                Coil.imageLoader(this.context).enqueue(handResLoader)
            }

            itemView.onClickNoMul {
                // Passes the whole model list plus modelPosition, so the detail screen starts at
                // the tapped video.
                VideoDetailActivity.launch(
                    mActivity, this@setup.models as ArrayList<VideoListEntity>, modelPosition,
                    isFromMyVideo = isFromMyVideo
                )
            }
            if (mActivity is IEditCommon) {
                mActivity.bind(this)
            }
        }
    }

    /**
     * Declared after mAdapter, so its initializer has already run when this block executes.
     */
    init {
        if (mActivity is IEditCommon) {
            mAdapter.onPayload(mActivity.playLoad())
        }
    }
}
