/*
 * Handles the material article list response for HomeFragment. It always stores the returned list
 * in the fragment, but rebuilds the article view only when the article tab is selected.
 */
package com.video.edit.skt.ui.home

import com.hjq.http.listener.HttpCallback
import com.video.edit.skt.http.newhttp.HttpData
import com.video.edit.skt.ui.home.api.MaterialArticleList1Api
import okhttp3.Call

internal class MaterialArticleListCallback(private val fragment: HomeFragment) : HttpCallback<HttpData<List<MaterialArticleList1Api.DataBean>>>(fragment) {

    override fun onSucceed(data: HttpData<List<MaterialArticleList1Api.DataBean>>) {
        fragment.mMaterialArticleListList = data.data as MutableList<MaterialArticleList1Api.DataBean>
        // When any other tab is selected, the list is only stored.
        if (fragment.selectTab == 2) {
            fragment.setArticleRvList()
        }
    }

    override fun onFail(e: Exception) {
        super.onFail(e)
    }

    override fun onEnd(call: Call) {
    }

    override fun onStart(call: Call) {
    }
}
