/*
 * Sets up the adapter for StoreKeywordDTO chips: it registers keyword_item as their layout, binds
 * each one with KeywordItemBindAction and sends taps on tv_name to KeywordClickHandler.
 */
package com.video.edit.skt.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.video.edit.skt.R
import com.video.edit.skt.ui.home.api.StoreTaskGetKeyNowordsApi
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal class KeywordSetupAction(
    private val activity: GetCustomerEditActivity,
    private val view: View
) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // If StoreKeywordDTO is an interface, the layout goes into interfacePool; otherwise it
        // goes into typePool, keyed by its exact type.
        if (Modifier.isInterface(StoreTaskGetKeyNowordsApi.DataBean.StoreKeywordDTO::class.java.modifiers)) {
            adapter.interfacePool.put(typeOf<StoreTaskGetKeyNowordsApi.DataBean.StoreKeywordDTO>(), InterfaceLayoutFactory(R.layout.keyword_item))
        } else {
            adapter.typePool.put(typeOf<StoreTaskGetKeyNowordsApi.DataBean.StoreKeywordDTO>(), TypeLayoutFactory(R.layout.keyword_item))
        }
        adapter.onBind(KeywordItemBindAction(activity))
        adapter.onClick(R.id.tv_name, KeywordClickHandler(activity, view))
    }
}
