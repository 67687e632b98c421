/*
 * Handles the material video list response for HomeFragment: on success it stores the returned
 * list in the fragment and then has the fragment rebuild its video list.
 */
package com.video.edit.skt.ui.home

import com.hjq.http.listener.HttpCallback
import com.video.edit.skt.http.newhttp.HttpData
import com.video.edit.skt.ui.home.api.MaterialVideoList1Api
import okhttp3.Call

internal class MaterialVideoListCallback(private val fragment: HomeFragment) : HttpCallback<HttpData<List<MaterialVideoList1Api.DataBean>>>(fragment) {

    override fun onSucceed(data: HttpData<List<MaterialVideoList1Api.DataBean>>) {
        // The list is cast to a mutable list and assigned before setVideoRvList runs.
        fragment.mMaterialVideoListList = data.data as MutableList<MaterialVideoList1Api.DataBean>
        fragment.setVideoRvList()
    }

    override fun onFail(e: Exception) {
        super.onFail(e)
    }

    override fun onEnd(call: Call) {
    }

    override fun onStart(call: Call) {
    }
}
