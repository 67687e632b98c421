/*
 * Takes pasted share text, pulls the first https link out of it and posts that link through
 * DouyinGetDouyinVideoApi. A reply with non-null data is stored in videoData, hides llOne and
 * etContent, shows llTwo and starts playing the returned url in player. Every later button reads
 * from that stored videoData: it copies the url, cover or title to the clipboard, or saves the
 * video or cover into FileConfig.CAMERA through DownloadManager. Until a request succeeds,
 * videoData is a default DataDTO, so those buttons act on its default values. Storage permission
 * is requested once at the end of initView, and player is released in onDestroy.
 */
package com.video.edit.skt.ui.home

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.http.listener.OnHttpListener
import com.pritedex.base.jk.SimpleDownloadFileListen
import com.pritedex.base.util.UIHelper
import com.pritedex.base.util.download.DownloadManager
import com.pritedex.kotlin.onClickNoMul
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.video.edit.skt.R
import com.video.edit.skt.config.FileConfig
import com.video.edit.skt.databinding.ActivityBloggerGetCustomerListBinding
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.ui.home.api.DouyinGetDouyinVideoApi
import okhttp3.Call
import xyz.doikki.videocontroller.StandardVideoController

/**
 * The activity is passed to HttpCallback as its listener, and the empty onSucceed and onFail at
 * the end of the class are its listener methods.
 */
class RemoveWatermarkActivity : MyBaseVbActivity<ActivityBloggerGetCustomerListBinding>(), OnHttpListener<Any> {

    /**
     * Replaced only when a reply carries non-null data, so a failed or empty request keeps the
     * previous result for the buttons below.
     */
    private var videoData = DouyinGetDouyinVideoApi.DataBean.DataDTO()
    override fun initView(savedInstanceState: Bundle?) {
        mBind.tvSubmit.onClickNoMul {
            // Text holding no https link, including an empty field or just spaces, is rejected
            // before the split.
            if (!mBind.etContent.text.toString().contains("https://")){
                ToastUtils.showShort("请输入视频链接")
            }else{
                val url = mBind.etContent.text.toString().split("https://")[1]
                EasyHttp.post(this)
                    .api(
                        DouyinGetDouyinVideoApi().setParam(
                            "https://${url.split(" ")[0]}"
                        )
                    )
                    .request(object :
                        HttpCallback<DouyinGetDouyinVideoApi.DataBean>(this@RemoveWatermarkActivity) {
                        // Overridden without calling super, so HttpCallback's own start and end
                        // handling is skipped for this request.
                        override fun onStart(call: Call) {}
                        override fun onSucceed(data: DouyinGetDouyinVideoApi.DataBean) {
                            // A reply without data leaves the screen unchanged and shows no
                            // message.
                            if (data.data != null) {
                                videoData = data.data!!
                                mBind.llTwo.visibility = View.VISIBLE
                                mBind.llOne.visibility = View.GONE
                                mBind.player.visibility = View.VISIBLE
                                mBind.etContent.visibility = View.GONE

                                mBind.player?.setUrl(data.data?.url)
                                // A new controller is built on each successful reply, with the
                                // video title passed to its default components.
                                val controller = StandardVideoController(this@RemoveWatermarkActivity)
                                controller.addDefaultControlComponent(data.data?.title, false)
                                mBind.player?.setVideoController(controller)
                                mBind.player?.start()
                            }
                        }

                        // Every failure, whether network or parsing, shows the same toast asking
                        // the user to check the link.
                        override fun onFail(e: Exception?) {
                            super.onFail(e)
                            ToastUtils.showShort("操作失败，请检查视频链接是否有误!")
                        }

                        override fun onEnd(call: Call) {}

                    })
            }
        }

        mBind.tvPasteLink.onClickNoMul {
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = cmb.primaryClip
            // An empty clipboard leaves the input unchanged; only the first clip item is used.
            if (clip != null && clip.itemCount > 0) {
                val str = clip.getItemAt(0).text
                mBind.etContent.setText(str)
            }
        }

        mBind.tvClear.onClickNoMul {
            mBind.etContent.setText("")
        }

        mBind.tvCopyLink.onClickNoMul {
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever url videoData holds, so before a successful reply this is the
            // default value.
            cmb.setPrimaryClip(ClipData.newPlainText(null, videoData.url))
            ToastUtils.showShort("已复制视频链接")
        }

        mBind.tvSavePhone.onClickNoMul {
            download(videoData.url)
        }

        mBind.tvCopyPic.onClickNoMul {
            //判断是否有封面图
            if (videoData.cover != ""){
                val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText(null, videoData.cover))
                ToastUtils.showShort("已复制封面图链接")
            }else{
                ToastUtils.showShort("未获取到视频封面图!")
            }
        }

        mBind.tvSavePic.onClickNoMul {
            //判断是否有封面图
            if (videoData.cover != ""){
                doDownload()
            }else{
                ToastUtils.showShort("未获取到视频封面图!")
            }
        }

        mBind.tvCopyTitle.onClickNoMul {
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText(null, videoData.title))
            ToastUtils.showShort("已复制标题")
        }

        // Same action as tvSavePhone; both save the current url as a new mp4.
        mBind.tvSave.onClickNoMul {
            download(videoData.url)
        }

        // Runs on every initView, after all click handlers are set.
        showConfirmAppPermissions()

    }

    private fun download(url:String){
        // The millisecond timestamp gives each save its own file name, so repeated saves do not
        // share a name.
        val fileName = "${System.currentTimeMillis()}.mp4"
        DownloadManager.instance().startDownload(
            url,
            FileConfig.CAMERA,
            fileName,
            object : SimpleDownloadFileListen() {
                override fun onStart(total: Long) {
                    super.onStart(total)
                }

                override fun onLoading(loadedLength: Long, progress: Float) {
                    super.onLoading(loadedLength, progress)
                }

                override fun onFinish(filePath: String?) {
                    super.onFinish(filePath)
                    // A finish with a null or empty path is treated as a failed download.
                    if (filePath.isNullOrEmpty()) {
                        UIHelper.showToastShort(
                            "下载失败"
                        )
                        return
                    }
                    ToastUtils.showShort(
                        "下载成功"
                    )
                }
            })
    }

    private fun showConfirmAppPermissions() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request is made only when no rationale is due; if the system asks for a
            // rationale, nothing is requested here.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 1
                )
            }
        }
    }

    /**
     * Saves the cover as a png; unlike download, the success toast here does not check filePath.
     */
    private fun doDownload() {
        DownloadManager.instance().startDownload(
            videoData.cover,
            FileConfig.CAMERA,
            "${System.currentTimeMillis()}.png",
            object : SimpleDownloadFileListen() {

                override fun onFinish(filePath: String?) {
                    super.onFinish(filePath)
                    UIHelper.showToastShort(
                        "成功下载到相册"
                    )
                }

                override fun onFail(error: String?) {
                    super.onFail(error)
                    UIHelper.showToastShort(
                        "下载失败"
                    )
                }

                override fun onCancel() {
                    super.onCancel()
                    UIHelper.showToastShort(
                        "下载取消"
                    )
                }
            })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initTitle(): IncludeBaseTitleBinding {
        return createTitle("无水印视频", R.color.white)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released after the base class tears down, on every destroy.
        mBind.player?.release()
    }

    override fun onSucceed(result: Any?) {

    }

    override fun onFail(e: Exception?) {

    }

}
