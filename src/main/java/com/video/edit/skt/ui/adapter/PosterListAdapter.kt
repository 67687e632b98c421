/*
 * Sets up a grid RecyclerView that shows PosterListEntity items, each with a Coil-loaded rounded
 * thumbnail and a title. Tapping an item does one of two things, chosen by isFromMyPoster. Either
 * it opens the poster detail screen directly. Or, once the login gate reports success, it
 * downloads the image into the cache directory behind a loading dialog and opens the image editor
 * on the downloaded file. The adapter is built during construction, the init block then applies
 * the host's payload, and get exposes the result.
 */
package com.video.edit.skt.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.hb.dialog.dialog.LoadingDialog
import com.pritedex.base.jk.SimpleDownloadFileListen
import com.pritedex.base.util.UIHelper
import com.pritedex.base.util.download.DownloadManager
import com.bridatix.common.bean.MediaBean
import com.weldarel.mylibrary.ext.dp2px
import com.weldarel.mylibrary.ext.getLifeActivity
import com.weldarel.mylibrary.ext.setNoDouble
import com.video.edit.skt.R
import com.video.edit.skt.http.entity.PosterListEntity
import com.video.edit.skt.ui.activity.ImageEditorDemoActivity
import com.video.edit.skt.ui.activity.MyPosterDetailActivity
import com.video.edit.skt.ui.mine.LoginFragHelper

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import android.widget.ImageView
import android.widget.TextView

import java.lang.reflect.Modifier

import kotlin.reflect.typeOf

class PosterListAdapter(
    rv: RecyclerView, spanCount: Int = 3,
    isFromMyPoster: Boolean = false
) {
    private val mAdapter = rv.grid(spanCount).setup {
        // Interfaces are matched through the interface pool, concrete classes through the type pool
        if (Modifier.isInterface(PosterListEntity::class.java.modifiers)) {
            interfacePool[typeOf<PosterListEntity>()] = { R.layout.item_poster_list }
        } else {
            typePool[typeOf<PosterListEntity>()] = { R.layout.item_poster_list }
        }
        onBind {
            val ivThumb = findView<ImageView>(R.id.thumb)
            val model = getModel<PosterListEntity>()
            val url = model.imageUrl
            val imageLoader = Coil.imageLoader(ivThumb.context)
            val builder = ImageRequest.Builder(ivThumb.context).data(url).target(ivThumb)
            // Placeholder and error share one drawable, so a failed load looks the same as one
            // still in progress.
            builder.placeholder(R.mipmap.def_vertical_noimg)
            builder.error(R.mipmap.def_vertical_noimg)
            // Corner radius is 7dp converted to pixels, so rounding stays visually constant across
            // screen densities.
            builder.transformations(RoundedCornersTransformation(dp2px(7f).toFloat()))
            imageLoader.enqueue(builder.build())
            itemView.setNoDouble {
                if (isFromMyPoster) {
                    MyPosterDetailActivity.launch(it.context.getLifeActivity()!!, model)
                } else {
                    // The callback receives a Boolean, and the download starts only when it is
                    // true.
                    LoginFragHelper.withLogin(it.context.getLifeActivity()!!) {
                        if (it) {
                            val loadingDialog = LoadingDialog(rv.context)
                            loadingDialog.show()
                            // The file name is the current time in milliseconds plus .png, so each
                            // tap writes a new cache file rather than overwriting an earlier one.
                            DownloadManager.instance()
                                .startDownload(
                                    model.imageUrl,
                                    itemView.context.cacheDir.absolutePath,
                                    System.currentTimeMillis()
                                        .toString() + ".png", object :
                                        SimpleDownloadFileListen() {
                                        override fun onFinish(filePath: String?) {
                                            super.onFinish(filePath)
                                            // The dialog is closed before the editor opens, and
                                            // the editor receives the downloaded path wrapped in a
                                            // MediaBean together with the poster's id and
                                            // fontColor.
                                            loadingDialog.dismiss()
                                            val mediaBean = MediaBean()
                                            mediaBean.path = filePath
                                            ImageEditorDemoActivity.loadFromFile(
                                                itemView.context,
                                                mediaBean,
                                                model.id,
                                                model.fontColor,
                                            )
                                        }

                                        override fun onFail(error: String?) {
                                            super.onFail(error)
                                            loadingDialog.dismiss()
                                            UIHelper.showToastShort("下载失败")
                                        }
                                    })
                        }
                    }
                }
            }
            findView<TextView>(R.id.title).text = model.title
            // When the binding context implements IEditCommon, every bind passes the current view
            // holder scope to it.
            if (context is IEditCommon) {
                (context as IEditCommon).bind(this)
            }
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so mAdapter is already built
     * when the payload is applied here.
     */
    init {
        if (rv.context is IEditCommon) {
            val payload = (rv.context as IEditCommon).playLoad()
            mAdapter.onPayload(payload)
        }
    }

    fun get(): BindingAdapter = mAdapter

}
