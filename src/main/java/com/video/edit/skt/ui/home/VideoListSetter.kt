/*
 * Passes a received video list to the fragment's video adapter through setModels.
 */
package com.video.edit.skt.ui.home

import com.drake.brv.utils.setModels
import com.video.edit.skt.http.entity.VideoListEntity

internal class VideoListSetter(private val fragment: HomeFragment) : (List<VideoListEntity>) -> Unit {

    override fun invoke(videoList: List<VideoListEntity>) {
        fragment.videoAdapter.get().setModels(videoList)
    }
}
