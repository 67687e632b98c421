/*
 * Shows a paged list of moments entries for one category id taken from the fragment arguments.
 * Nothing loads until lazyInit starts the list, which then calls momentsList with the list's
 * current page. Each row shows an image, an HTML-rendered title, the time and the category name. A
 * long press on the image opens a confirm dialog that asks for storage permission and downloads
 * the image. Two row buttons copy or share titleCopy.
 */
package com.video.edit.skt.ui.haircircle

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.blankj.utilcode.util.PermissionUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelvotor.start.argument
import com.pritedex.base.jk.SimpleDownloadFileListen
import com.pritedex.base.util.UIHelper
import com.pritedex.base.util.download.DownloadManager
import com.pritedex.kotlin.onClickNoMul
import com.weldarel.mylibrary.dialog.setClickDismiss
import com.weldarel.mylibrary.ext.setNoDouble
import com.weldarel.mylibrary.ui.vb.BaseVbFragment
import com.video.edit.skt.R
import com.video.edit.skt.config.FileConfig
import com.video.edit.skt.databinding.IncludeCommonBrvBinding
import com.video.edit.skt.http.entity.MomentsListEntity
import com.video.edit.skt.http.get
import com.video.edit.skt.ui.mine.TwoButtonDialog
import com.video.edit.skt.util.ShareHelper

class HaircircleFragment : BaseVbFragment<IncludeCommonBrvBinding>() {
    /**
     * Defaults to "" when no "id" argument is set, the same value the activity passes for its
     * first tab.
     */
    private val id: String by argument("")

    override fun initView(savedInstanceState: Bundle?) {
        // The first lambda fetches the category's moments for mBind.brv.page and passes the
        // lambda's argument on as the callback. The second lambda sets up a linear adapter on the
        // list it is given.
        mBind.brv.init({
            get().momentsList(id, mBind.brv.page, it)
        }, {
            it.linear().setup {
                addType<MomentsListEntity> { R.layout.item_haircircle_list }
                onBind {
                    val mModel = getModel<MomentsListEntity>()

                    findView<ImageView>(R.id.thumb).load(mModel.imageUrl)

                    // Returns false at the end, so the long click is reported as not consumed.
                    findView<ImageView>(R.id.thumb).setOnLongClickListener {

                        val dialog = TwoButtonDialog(mActivity, "提示", "是否保存到本地相册?",
                            "取消", "确定").setClickDismiss(R.id.submit1)

                        // Confirm button: request storage permission, download the image, then close the dialog
                        dialog.view.findViewById<View>(R.id.submit2)?.setNoDouble(500L) {
                            // Runs when the dialog's submit2 is tapped. setNoDouble is given a 500
                            // ms interval.
                            PermissionUtils.permission("STORAGE")
                                .callback(object : PermissionUtils.FullCallback {
                                    override fun onGranted(granted: MutableList<String>) {
                                        // The file name is the URL text after its last slash:
                                        // ".../img/a.jpg" gives "a.jpg". With no slash,
                                        // lastIndexOf gives -1, so the whole URL is used.
                                        val fileName = mModel.imageUrl.substring(
                                            mModel.imageUrl.lastIndexOf(
                                                "/"
                                            ) + 1
                                        )
                                        UIHelper.showToastShort("开始下载该图片")

                                        // The image is saved into the FileConfig.CAMERA directory
                                        // under that file name, and the listener reports the
                                        // result through toasts.
                                        DownloadManager.instance().startDownload(
                                            mModel.imageUrl,
                                            FileConfig.CAMERA,
                                            fileName,
                                            object : SimpleDownloadFileListen() {
                                                override fun onCancel() {
                                                    super.onCancel()
                                                    UIHelper.showToastShort("已取消下载")
                                                }

                                                override fun onFail(error: String?) {
                                                    super.onFail(error)
                                                    UIHelper.showToastShort("下载失败，请重试")
                                                }

                                                override fun onFinish(filePath: String?) {
                                                    super.onFinish(filePath)
                                                    UIHelper.showToastShort("已下载到相册")
                                                }
                                            })
                                    }

                                    // A denial does nothing, so no toast or message is shown.
                                    override fun onDenied(
                                        deniedForever: MutableList<String>,
                                        denied: MutableList<String>
                                    ) {
                                    }
                                })
                                .request()
                            // Dismisses straight after request() and does not wait for the
                            // permission result or the download. Those callbacks still run later.
                            dialog.dismiss()
                        }
                        dialog.show()
                        false
                    }

                    // API 24 and above use fromHtml with FROM_HTML_MODE_LEGACY, and older devices
                    // use the one-argument form.
                    val htmlStr = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(mModel.title, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml(mModel.title)
                    }

                    findView<TextView>(R.id.tvHtml).text = htmlStr
                    findView<TextView>(R.id.tvTime).text = mModel.publishTime
                    findView<TextView>(R.id.tvType).text = mModel.categoryName
                    // Copies titleCopy, not the HTML title shown in tvHtml. This submit1 is in the
                    // row layout, not in the dialog.
                    findView<View>(R.id.submit1).onClickNoMul {
                        UIHelper.copyText(mActivity, mModel.titleCopy, true)
                    }
                    // Passes the same titleCopy text to ShareHelper.doShareWxCircle.
                    findView<View>(R.id.submit2).onClickNoMul {
                        ShareHelper.doShareWxCircle(mActivity, mModel.titleCopy)
                    }
                }
            }
        })
    }

    /**
     * The first load happens only here, so the list stays empty until lazyInit is called.
     */
    override fun lazyInit() {
        mBind.brv.start()
    }
}
