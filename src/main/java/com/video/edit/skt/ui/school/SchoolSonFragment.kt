/*
 * Shows a paged list of school items for one id and type, where each row opens either an article
 * or a video. launch stores both strings in the fragment arguments, and the argument delegates
 * read them back with empty-string defaults. initView gives the list a request that passes its
 * current page and limit to schoolList, and binds each SchoolListBean row. lazyInit then calls
 * start on that same list.
 */
package com.video.edit.skt.ui.school

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelvotor.start.argument
import com.pelvotor.start.set
import com.pritedex.glide.GlideUtil
import com.pritedex.kotlin.onClick
import com.weldarel.mylibrary.ext.showGONE
import com.weldarel.mylibrary.ui.vb.BaseVbFragment
import com.video.edit.skt.R
import com.video.edit.skt.databinding.IncludeCommonBrvBinding
import com.video.edit.skt.http.entity.SchoolListBean
import com.video.edit.skt.http.entity.VideoListEntity
import com.video.edit.skt.http.get
import com.video.edit.skt.ui.activity.ArticleActivity
import com.video.edit.skt.ui.activity.VideoDetailActivity

class SchoolSonFragment : BaseVbFragment<IncludeCommonBrvBinding>() {
    companion object {
        /**
         * type defaults to empty, so a caller passing only id still writes a type key, and
         * schoolList then receives an empty string.
         */
        fun launch(id: String, type: String = ""): SchoolSonFragment {
            val fragment = SchoolSonFragment()
            val bundle = Bundle()
            bundle.set("id", id)
            bundle.set("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val id by argument("")
    private val type by argument("")

    override fun initView(savedInstanceState: Bundle?) {
        mBind.brv.init({
            get().schoolList(id, type, mBind.brv.page, mBind.brv.limit, it)
        }) {
            it.linear().setup {
                addType<SchoolListBean>(R.layout.item_school_list)
                onBind {
                    val data = getModel<SchoolListBean>()
                    findView<TextView>(R.id.tvTitle).text = data.title
                    findView<TextView>(R.id.tvTime).text = data.publishTime
                    GlideUtil.instance().setConnerImage(mActivity, data.coverUrl, findView<ImageView>(R.id.thumb), 6)
                    // These locals shadow the fragment's id and type, so the click handler below
                    // uses this row's values, not the fragment arguments.
                    val id = data.id
                    val type = data.type
                    // showGONE gets type == 2, the same case that opens the video screen below.
                    findView<View>(R.id.videoTag).showGONE(type == 2)
                    itemView.onClick {
                        // A row whose type is neither 1 nor 2 does nothing when tapped.
                        when (type) {
                            1 -> {
                                ArticleActivity.launch(id, context, data.countView, false)
                            }

                            2 -> {
                                // The video screen gets a one-entry list built from this row
                                // alone.
                                VideoDetailActivity.launch(
                                    mActivity,
                                    arrayListOf(
                                        VideoListEntity(
                                            id,
                                            data.coverUrl,
                                            data.coverUrl,
                                            data.videoUrl,
                                            data.id,
                                            data.title
                                        )
                                    ), 0, true
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun lazyInit() {
        mBind.brv.start()
    }
}
