/*
 * Binds a material video group row by showing the group's name and loading the covers of its first
 * three videos into three image views. Each cover goes through Coil with the same default picture
 * as placeholder and error image, plus rounded corners. So all three slots look alike while
 * loading or when a cover URL is missing or broken.
 */
package com.video.edit.skt.ui.home

import android.widget.ImageView
import android.widget.TextView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.drake.brv.BindingAdapter
import com.weldarel.mylibrary.ext.dp2px
import com.video.edit.skt.R
import com.video.edit.skt.ui.home.api.MaterialVideoList1Api

object VideoCoverBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(bindingViewHolder: BindingAdapter.BindingViewHolder) {
        // Only material video groups are bound here; other models are skipped
        val bean =
            bindingViewHolder.getModel<Any?>() as? MaterialVideoList1Api.DataBean ?: return
        val tvName = bindingViewHolder.findView<TextView>(R.id.tv_name)
        tvName.text = bean.name
        val ivBg = bindingViewHolder.findView<ImageView>(R.id.iv_1)
        val ivBg2 = bindingViewHolder.findView<ImageView>(R.id.iv_2)
        val ivBg3 = bindingViewHolder.findView<ImageView>(R.id.iv_3)
        // Entries are read by fixed index 0, 1 and 2, so each slot always shows the same position
        // in the group's list, and videos after the third are not shown.
        val videoList = bean.data
        val url = videoList.getOrNull(0)
        val sign = url?.videoCoverUrl
        ivBg.load(sign) {
            placeholder(R.mipmap.def_vertical_noimg)
            error(R.mipmap.def_vertical_noimg)
            // The corner radius is 7 dp converted to pixels, so it keeps the same physical size
            // across screen densities.
            transformations(RoundedCornersTransformation(7f.dp2px()))
        }
        val url2 = videoList.getOrNull(1)
        val sign2 = url2?.videoCoverUrl
        ivBg2.load(sign2) {
            placeholder(R.mipmap.def_vertical_noimg)
            error(R.mipmap.def_vertical_noimg)
            transformations(RoundedCornersTransformation(7f.dp2px()))
        }
        val url3 = videoList.getOrNull(2)
        val sign3 = url3?.videoCoverUrl
        ivBg3.load(sign3) {
            placeholder(R.mipmap.def_vertical_noimg)
            error(R.mipmap.def_vertical_noimg)
            transformations(RoundedCornersTransformation(7f.dp2px()))
        }

    }
}
