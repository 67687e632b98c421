/*
 * Fills an article list row from a MaterialArticleList1Api.DataBean with the title, share and view
 * counts, publish date and a rounded cover image. Rows whose model is null or of another type are
 * left untouched.
 */
package com.video.edit.skt.ui.home

import android.widget.ImageView
import android.widget.TextView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.drake.brv.BindingAdapter
import com.weldarel.mylibrary.ext.dp2px
import com.video.edit.skt.R
import com.video.edit.skt.ui.home.api.MaterialArticleList1Api

internal object ArticleItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(p1: BindingAdapter.BindingViewHolder) {
        p1.let { vh ->
            vh.getModel<Any?>()?.let {
                if (it is MaterialArticleList1Api.DataBean) {
                    vh.findView<TextView>(R.id.tv_title).text = it.title
                    vh.findView<TextView>(R.id.tv_countShare).text = it.countShare.toString()
                    vh.findView<TextView>(R.id.tv_countView).text = it.countView.toString()
                    // Keeps only the text before the first space, so "a b" shows "a". A value with
                    // no space shows whole.
                    vh.findView<TextView>(R.id.tv_time).text = it.publishTime.split(" ")[0]
                    vh.findView<ImageView>(R.id.iv_pic).let { iv ->
                        val image = it.coverUrl
                        iv.load(image) {
                            // The same no-image drawable is shown while loading and on failure.
                            placeholder(R.mipmap.def_vertical_noimg)
                            error(R.mipmap.def_vertical_noimg)
                            transformations(RoundedCornersTransformation(7f.dp2px()))
                        }
                    }
                }
            }
        }
    }
}
