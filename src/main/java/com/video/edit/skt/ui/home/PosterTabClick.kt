/*
 * Ignores the tapped row and its position, and posts MainTabBusBean(1, 1) on AppBusUtil's
 * changeMainTab channel.
 */
package com.video.edit.skt.ui.home

import com.drake.brv.BindingAdapter
import com.video.edit.skt.util.AppBusUtil
import com.video.edit.skt.util.MainTabBusBean

object PosterTabClick : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        AppBusUtil.changeMainTab().post(MainTabBusBean(1, 1));
    }
}
