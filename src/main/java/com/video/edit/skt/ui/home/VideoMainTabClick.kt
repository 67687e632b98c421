/*
 * Click handler that ignores the clicked row and its view type, and posts a main-tab change event
 * on the app bus.
 */
package com.video.edit.skt.ui.home

import com.drake.brv.BindingAdapter
import com.video.edit.skt.util.AppBusUtil
import com.video.edit.skt.util.MainTabBusBean

object VideoMainTabClick:(BindingAdapter.BindingViewHolder, Int)->Unit{
    override fun invoke(bindingViewHolder: BindingAdapter.BindingViewHolder, itemViewType: Int) {
        // 切换到Tab2
        AppBusUtil
            .changeMainTab()
            .post(MainTabBusBean(1,0))
    }
}
