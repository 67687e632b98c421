/*
 * Builds a two-span grid list of ArticleListEntity items on the given RecyclerView and exposes the
 * resulting BindingAdapter through get(). The span lookup and the layout choice both depend on
 * type and position, so the first item is a full-width large card unless type is 3. Each row opens
 * ArticleActivity when clicked and loads its thumbnail with Coil. When the RecyclerView's context
 * implements IEditCommon, that object also binds each row and handles payload refreshes.
 */
package com.video.edit.skt.ui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.setup
import com.pritedex.kotlin.onClick
import com.weldarel.mylibrary.ext.dp2px
import com.video.edit.skt.R
import com.video.edit.skt.http.entity.ArticleListEntity
import com.video.edit.skt.ui.activity.ArticleActivity
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

/**
 * 文章列表Adapter
 */
class ArticleListAdapter(val rv: RecyclerView, val type: Int = 2, val isArticle: Boolean = true) {

    /**
     * The adapter is created during construction, so rv already has its layout manager and adapter
     * when the constructor returns.
     */
    private val mAdapter: BindingAdapter = initAdapter()
    fun get(): BindingAdapter {
        return mAdapter
    }

    private fun initAdapter(): BindingAdapter {
        val activity: Context = rv.context
        val hoverGridLayoutManager = HoverGridLayoutManager(activity, 2)
        hoverGridLayoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Spans are counted out of 2. With type 3 every item fills the row. Otherwise
                    // position 0 takes 2 spans and every other item takes type spans, so type 1
                    // puts two items on each row and type 2 puts one.
                    if (type == 3) return 2

                    //第一个item占满整行
                    return if (position == 0) 2 else type
                }
            }
        rv.layoutManager = hoverGridLayoutManager
        val adapter = rv.setup {
            addType<ArticleListEntity> { position ->
                if (type != 3 && position == 0) {//第一个item使用大图布局
                    R.layout.item_article_list_big
                } else {
                    if (type == 1) {
                        R.layout.item_article_list_small
                    } else {
                        R.layout.item_article_list_normal
                    }
                }
            }
            onBind {
                val item = getModel<ArticleListEntity>()
                // materialId is used first, and id is used only when materialId is null.
                val id = item.materialId ?: item.id
                itemView.onClick {
                    ArticleActivity.launch(id, this.context, item.countView, isArticle)
                }
                findView<TextView>(R.id.tvTime).text = item.publishTime
                findView<TextView>(R.id.tvTitle).text = item.title
                val imageView: ImageView = findView(R.id.thumb)
                val request = ImageRequest.Builder(imageView.context).data(item.getThumb())
                    .target(imageView)
                request.placeholder(R.mipmap.def_horizontal_noimg)
                request.error(R.mipmap.def_horizontal_noimg)
                request.transformations(RoundedCornersTransformation(7f.dp2px()))
                Coil.imageLoader(imageView.context).enqueue(request.build())
                (activity as? IEditCommon)?.bind(this)
            }

        }
        (activity as? IEditCommon)?.apply {
            // Payload refreshes are handled only when the context implements IEditCommon;
            // otherwise no payload handler is set here.
            adapter.onPayload(playLoad())

        }
        return adapter
    }


}
