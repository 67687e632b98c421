/*
 * Binds one video entry's detail view to playback, download, share and editing actions. The host
 * builds the holder, calls prepare() once to load the player UI and wire the buttons, then show()
 * and hide() as the entry gains or loses focus, and destroy() when finished. Downloads go through
 * the shared DownloadManager and can open the editor with the saved file. A second path posts the
 * video URL as a task, polls for its result on a Handler, then downloads and edits the returned
 * file. The loading dialog in loadingUtil is the state shared along that path.
 */
package com.video.edit.skt.ui.adapter

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.http.listener.OnHttpListener
import com.pritedex.base.jk.SimpleDownloadFileListen
import com.pritedex.base.util.FileUtil
import com.pritedex.base.util.UIHelper
import com.pritedex.base.util.download.DownloadManager
import com.pritedex.kotlin.onClickNoMul
import com.bridatix.common.util.LoadingUtil
import com.bridatix.editvideo.VideoEditorDemoActivity
import com.weldarel.mylibrary.ext.showGONE
import com.video.edit.skt.appName
import com.video.edit.skt.config.FileConfig
import com.video.edit.skt.databinding.ItemVideoDetailBinding
import com.video.edit.skt.dialog.ShareDialog
import com.video.edit.skt.http.HttpMethods
import com.video.edit.skt.http.entity.VideoListEntity
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.ui.home.GetVideoModelActivity
import com.video.edit.skt.ui.home.api.DouyinGetVideoNotifyApi
import com.video.edit.skt.ui.home.api.DouyinGetVideoTaskApi
import com.video.edit.skt.ui.mine.LoginFragHelper
import com.video.edit.skt.util.KvUserInfo
import com.video.edit.skt.util.ShareHelper
import com.video.edit.skt.util.UIUtil
import com.video.edit.skt.util.video.MyVideoController
import okhttp3.Call
import java.io.File

/**
 * Holds the view binding and player controller for one VideoListEntity; the holder also acts as
 * the OnHttpListener handed to each HttpCallback it creates.
 */
class VideoDetailHolder(showShare: Boolean, val mActivity: MyBaseVbActivity<*>, view: View, private val video: VideoListEntity, isFromMyVideo: Boolean = false) : OnHttpListener<Any> {
    private val videoController: MyVideoController
    private val binding: ItemVideoDetailBinding
    var loadingUtil: LoadingUtil? = null

    /**
     * Button flags depend on mode: from My Video, download gets true and share and create get
     * false; otherwise download gets false, share follows showShare, and create gets true only for
     * VIP users.
     */
    init {
        binding = ItemVideoDetailBinding.bind(view)
        if (isFromMyVideo) {
            binding.btnDownload.showGONE(true)
            binding.btnShare.showGONE(false)
            binding.btnCreate.showGONE(false)
        } else {
            binding.btnDownload.showGONE(false)
            binding.btnShare.showGONE(showShare)
            if (KvUserInfo.isVip()) {
                binding.btnCreate.showGONE(true)
            } else {
                binding.btnCreate.showGONE(false)
            }
        }
        videoController = MyVideoController(mActivity, binding.videoViewGroup)
    }


    /**
     * Call before show(), since it loads the URL and thumbnail into the controller; onClickNoMul
     * wraps each handler, and calling it again rebinds the same handlers.
     */
    fun prepare() {
        UIHelper.showLog("VideoDetailHolder", "prepare ${video.title}")
        videoController.doPrepareUI(video.videoUrl, video.thumb)
        binding.content.setText(video.title)
        binding.btnDownload.onClickNoMul {
            download(false)
        }
        binding.btnShare.onClickNoMul {
            // The share dialog opens only when the login check reports true; the dialog passes its
            // choice to ShareHelper together with the thumbnail, title and a share URL built from
            // the video id.
            LoginFragHelper.withLogin(mActivity) {
                if (it) {
                    ShareDialog {
                        ShareHelper.doShare(mActivity, it, video.thumb, appName(), video.title, HttpMethods.getVideoShareUrl(video.id)) {

                        }
                    }.show(mActivity)
                }
            }
        }
        binding.btnCreate.onClickNoMul {
            download(true)
        }
    }

    private fun getVideoModel() {
        val intent = Intent(mActivity, GetVideoModelActivity::class.java)
        intent.putExtra("videoId", video.id)
        intent.putExtra("videoUrl", video.videoUrl)
        // Adds NEW_TASK when the context isn't an Activity, because Android requires that flag to
        // start an activity from a non-Activity context.
        if (mActivity !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        mActivity.startActivity(intent)
    }

    /**
     * Starts the task path: it creates loadingUtil, which getVideoNotify and the task download
     * later use through !!, so this must run first.
     */
    private fun getVideoTask() {
        loadingUtil = LoadingUtil(mActivity)
        loadingUtil!!.setMessage("视频正在处理中...")
        EasyHttp.post(mActivity)
                .api(DouyinGetVideoTaskApi().setParam(video.videoUrl))
                .request(object : HttpCallback<DouyinGetVideoTaskApi.DataBean>(this) {
                    override fun onSucceed(data: DouyinGetVideoTaskApi.DataBean) {
                        // Both a non-200 code and a missing data body count as failure; only a
                        // task id moves the flow on to polling.
                        if (data.code != 200 || data.data == null) {
                            ToastUtils.showShort("数据异常!")
                            loadingUtil!!.cancel()
                        } else {
                            getVideoNotify(data.data!!.taskId.toString())
                        }
                    }

                    override fun onFail(e: Exception) {
                        super.onFail(e)
                    }

                    override fun onStart(call: Call?) {
                    }

                    override fun onEnd(call: Call?) {
                    }
                })
    }

    /**
     * Used only to schedule the delayed polling retries in getVideoNotify.
     */
    var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }
    /**
     * Polls the task result by id: with code 200 and no data it calls itself again after 1500 ms,
     * so it repeats until data arrives or the code is not 200.
     */
    fun getVideoNotify(id: String) {
        loadingUtil!!.setMessage("视频正在处理中...")
        EasyHttp.post(mActivity)
                .api(DouyinGetVideoNotifyApi().setParam(id))
                .request(object : HttpCallback<DouyinGetVideoNotifyApi.DataBean>(this) {
                    override fun onSucceed(data: DouyinGetVideoNotifyApi.DataBean) {
                        if (data.code != 200) {
                            ToastUtils.showShort("数据异常!")
                        } else {
                            if (data.data == null) {
                                mHandler.postDelayed({
                                    getVideoNotify(id)
                                }, 1500)
                            } else {
                                // Dismisses the loading dialog once the result URL is known, then
                                // hands off to the download overload that opens the editor.
                                loadingUtil!!.cancel()
                                download(data.data!!)
                            }
                        }
                    }

                    override fun onFail(e: Exception) {
                        super.onFail(e)
                    }

                    override fun onStart(call: Call?) {
                    }

                    override fun onEnd(call: Call?) {
                    }
                })
    }

    private fun download(data: DouyinGetVideoNotifyApi.DataBean.dataDTO) {
        val fileName = data.url.split("?")[0].let { it.substring(it.lastIndexOf("/") + 1) }//这里只是示例，我们假设源文件的名称在地址后面那一段
        DownloadManager.instance().startDownload(
                data.url,
                FileConfig.CAMERA,
                fileName, object : SimpleDownloadFileListen() {
            override fun onStart(total: Long) {
                super.onStart(total)
            }

            override fun onLoading(loadedLength: Long, progress: Float) {
                super.onLoading(loadedLength, progress)
            }

            // A null or empty path is the failure case; a real path is registered with the media
            // store before it is opened in the editor.
            override fun onFinish(filePath: String?) {
                super.onFinish(filePath)
                loadingUtil!!.cancel()
                if (filePath.isNullOrEmpty()) {
                    UIHelper.showToastShort("下载失败")
                    return
                }
                FileUtil.checkMediaFileUpdate(File(filePath))
                UIUtil.getVideoMediaBean(mActivity, filePath) {
                    VideoEditorDemoActivity.loadFromFile(mActivity, false, video.id, it)
                }
            }
        }
        )
    }

    /**
     * Saves the entry's own video into FileConfig.CAMERA; the flag picks between only saving and
     * opening the editor afterwards.
     */
    private fun download(isCreateAfterDownload: Boolean) {
        val fileName = video.videoUrl.substring(video.videoUrl.lastIndexOf("/") + 1)//这里只是示例，我们假设源文件的名称在地址后面那一段
        DownloadManager.instance().startDownload(
                video.videoUrl,
                FileConfig.CAMERA,
                fileName, object : SimpleDownloadFileListen() {
            override fun onStart(total: Long) {
                super.onStart(total)
                mActivity.showProgressDialog("下载中...")
                // Cancelling the progress dialog calls cancelAll, which stops every download in
                // the shared manager, not just this one.
                mActivity.setProgressDialogCancelListener {
                    DownloadManager.instance().cancelAll()
                }
            }

            override fun onLoading(loadedLength: Long, progress: Float) {
                super.onLoading(loadedLength, progress)
                // toInt drops the fraction, so 42.9 shows as 42.
                mActivity.setProgressDialogProgress(progress.toInt())
            }

            override fun onFinish(filePath: String?) {
                super.onFinish(filePath)
                if (filePath.isNullOrEmpty()) {
                    UIHelper.showToastShort("下载失败")
                    return
                }
                FileUtil.checkMediaFileUpdate(File(filePath))
                mActivity.hideProgressDialog()
                // Without the flag the file is only saved and registered with the media store.
                if (isCreateAfterDownload) {
                    UIUtil.getVideoMediaBean(mActivity, filePath) {
                        VideoEditorDemoActivity.loadFromFile(mActivity, video.id, it)
                    }
                }
            }

            override fun onFail(error: String?) {
                super.onFail(error)
                mActivity.hideProgressDialog()
                UIHelper.showToastShort("下载失败")
            }
        }
        )
    }

    /**
     * If the controller isn't prepared yet, as after destroy(), it prepares the URL before
     * starting, so show() works in either state.
     */
    fun show() {
        UIHelper.showLog("VideoDetailHolder", "show ${video.title}")
        if (videoController.isPrepared()) {
            videoController.doStart()
        } else {
            videoController.doPrepare(video.videoUrl, true)
            videoController.doStart()
        }
    }

    fun hide() {
        UIHelper.showLog("VideoDetailHolder", "hide ${video.title}")
        videoController.doPause()
    }

    /**
     * Releases the player; show() must prepare it again after this.
     */
    fun destroy() {
        videoController.doRelease()
    }

    /**
     * These listener methods are what the holder receives as the OnHttpListener passed to each
     * HttpCallback; both have empty bodies.
     */
    override fun onSucceed(result: Any?) {
    }

    override fun onFail(e: Exception?) {
    }


}
