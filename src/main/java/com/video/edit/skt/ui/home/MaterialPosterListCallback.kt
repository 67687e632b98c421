/*
 * Handles the material poster list response for HomeFragment: on success it stores the returned
 * list in the fragment and then has the fragment rebuild its poster list.
 */
package com.video.edit.skt.ui.home

import com.hjq.http.listener.HttpCallback
import com.video.edit.skt.http.newhttp.HttpData
import com.video.edit.skt.ui.home.api.MaterialPosterList1Api
import okhttp3.Call

internal class MaterialPosterListCallback(private val fragment: HomeFragment) : HttpCallback<HttpData<List<MaterialPosterList1Api.DataBean>>>(fragment) {

    override fun onSucceed(data: HttpData<List<MaterialPosterList1Api.DataBean>>) {
        // The list is cast to a mutable list and assigned before setPosterRvList runs.
        fragment.mMaterialPosterListList = data.data as MutableList<MaterialPosterList1Api.DataBean>
        fragment.setPosterRvList()
    }

    override fun onFail(e: Exception) {
        super.onFail(e)
    }

    override fun onEnd(call: Call) {
    }

    override fun onStart(call: Call) {
    }
}
