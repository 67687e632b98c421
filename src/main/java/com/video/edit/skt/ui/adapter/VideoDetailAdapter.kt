/*
 * Adapts a list of VideoListEntity to BaseScrollViewGroupAdapter, creating one VideoDetailHolder
 * per position and forwarding prepare, show, hide and destroy to that holder. The holder most
 * recently shown is remembered, so the host's onPause, onResume and onDestroy act only on that
 * page.
 */
package com.video.edit.skt.ui.adapter

import android.view.View

import com.pritedex.base.widget.viewgroup.BaseScrollViewGroupAdapter
import com.video.edit.skt.R
import com.video.edit.skt.http.entity.VideoListEntity
import com.video.edit.skt.ui.base.MyBaseVbActivity

class VideoDetailAdapter(
    private val showShare: Boolean,
    var mActivity: MyBaseVbActivity<*>,
    val list: MutableList<VideoListEntity>,
    private val isFromMyVideo: Boolean
) : BaseScrollViewGroupAdapter<VideoDetailHolder, VideoListEntity>(list) {

    /**
     * Set only in show, so it stays null until the first page is shown, and the lifecycle methods
     * below do nothing before then.
     */
    private var currentH: VideoDetailHolder? = null

    override fun getViewHolder(view: View, position: Int): VideoDetailHolder {
        // The holder is given list[position] directly, so position must index into list.
        return VideoDetailHolder(
            showShare,
            mActivity,
            view, list[position],
            isFromMyVideo
        )
    }


    override fun prepare(h: VideoDetailHolder, d: VideoListEntity, position: Int) {
        h.prepare()
    }

    override fun show(h: VideoDetailHolder, d: VideoListEntity, position: Int) {
        this.currentH = h
        h.show()
    }

    override fun hide(h: VideoDetailHolder, d: VideoListEntity, position: Int) {
        h.hide()
    }

    override fun destroy(h: VideoDetailHolder, d: VideoListEntity, position: Int) {
        h.destroy()
    }

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_video_detail
    }


    /**
     * Hides only the remembered page, and onResume later shows that same holder again.
     */
    fun onPause() {
        currentH?.hide()
    }

    fun onResume() {
        currentH?.show()
    }

    fun onDestroy() {
        currentH?.destroy()
    }
}
