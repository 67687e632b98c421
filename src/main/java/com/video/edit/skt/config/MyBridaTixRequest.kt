/*
 * Implements the BridaTixRequest callbacks that the editing SDK calls back into, connecting its
 * screens to this app's dialogs, server requests, activities and stored user settings. Export and
 * continue actions go through server checks and confirmation dialogs before ForwardActivity is
 * launched. The watermark and trailer settings are kept in KvUserInfo.videoConfig, which
 * saveVideoConfig, getVideoConfig, initVideoConfig and goNextEdit all read or write. Downloaded
 * files are cached in FileConfig.CAMERA under the last segment of their URL.
 */
package com.video.edit.skt.config

import android.app.Dialog
import android.graphics.Bitmap
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pritedex.base.jk.OnListener
import com.pritedex.base.jk.OnSimpleListener
import com.pritedex.base.jk.SimpleDownloadFileListen
import com.pritedex.base.util.FileUtil
import com.pritedex.base.util.UIHelper
import com.pritedex.base.util.download.DownloadManager
import com.lansosdk.self.BridaTixRequest
import com.lansosdk.self.OnBridaTixSimpleListener
import com.weldarel.mylibrary.dialog.setClickDismiss
import com.weldarel.mylibrary.ext.notEmpty
import com.weldarel.mylibrary.ext.setNoDouble
import com.video.edit.skt.R
import com.video.edit.skt.app.MyApplication
import com.video.edit.skt.dialog.MyChooseDialog
import com.video.edit.skt.http.get
import com.video.edit.skt.http.postJson
import com.video.edit.skt.ui.activity.CoverChooseActivity
import com.video.edit.skt.ui.activity.ForwardActivity
import com.video.edit.skt.ui.ae.AeUtil
import com.video.edit.skt.ui.ae.bean.CustomVideoInfo
import com.video.edit.skt.ui.ae.dialog.AeModelListDialog
import com.video.edit.skt.ui.ae.dialog.WaterTrailerDialog
import com.video.edit.skt.ui.mine.TwoButtonDialog
import com.video.edit.skt.ui.mine.VIPHintDialog
import com.video.edit.skt.util.KvUserInfo
import com.video.edit.skt.util.UIUtil

import java.io.File

class MyBridaTixRequest : BridaTixRequest {
    /**
     * Kept between onModelClick calls so the same template list dialog can be shown again instead
     * of being rebuilt each time.
     */
    var aeModelListDialog: AeModelListDialog? = null

    override fun goHome() {
        MyApplication.application.goHome()
    }

    /**
     * The returned LiveData only ever receives true, posted after the user confirms in the dialog;
     * if the user is not VIP, has no uses left, or cancels, it never emits.
     */
    override fun isExportEnable(
        videoId: String,
        type: Int,
        activity: FragmentActivity
    ): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        if (KvUserInfo.isVip()) {
            get(activity) {
                showLoadDialog = true
            }.checkVideo(videoId) {
                // videoCountTotal is the number of compositions left; at zero or below, the VIP
                // hint dialog is used instead of the confirmation.
                if (it.videoCountTotal > 0) {
                    // With singleCreatedCount=2, videoCountRepeat=5 and videoCountTotal=10, the
                    // free message reports 2 past compositions, 3 free ones left and 10 remaining;
                    // with singleCreatedCount=0 or at least 5, the message says one use is
                    // consumed.
                    val content: String =
                        if (it.singleCreatedCount != 0 && it.singleCreatedCount < it.videoCountRepeat) {
                            "本次合成不消耗次数,当前视频您已合成过${it.singleCreatedCount}次，还可以免费合成${it.videoCountRepeat - it.singleCreatedCount}次，当前剩余${it.videoCountTotal}次"
                        } else {
                            "本次合成消耗1次合成次数，当前剩余${it.videoCountTotal}次"
                        }
                    // submit1 only dismisses the dialog; submit2 is the only path that posts true.
                    TwoButtonDialog(activity, "提示", content, "取消", "确定").setClickDismiss(R.id.submit1).apply {
                        view.findViewById<View>(R.id.submit2)
                            ?.setNoDouble(500L) {
                                liveData.postValue(true)
                                dismiss()
                            }
                    }.show()
                } else {
                    VIPHintDialog(activity)
                }
            }
        } else {
            VIPHintDialog(activity)
        }
        return liveData
    }

    override fun onVideoEditExit(activity: FragmentActivity, onSureListener: OnBridaTixSimpleListener?) {
        MyChooseDialog().apply {
            title = "温馨提示"
            content = "确定退出编辑吗，退出后将丢失"
            drawId = R.mipmap.bg_windows_tool
            // The SDK's listener is only invoked on confirmation, so cancelling keeps the user in
            // the editor.
            onEnsureListener = OnSimpleListener {
                onSureListener?.onListen()
            }
        }.show(activity)
    }

    override fun goNextEdit(
        activity: FragmentActivity,
        videoId: String?,
        videoPath: String,
        thumbPath: String?,
        customVideoInfo: Any?
    ) {
        // Three routes: template compositions go to AeUtil, server videos are first registered
        // with the stored watermark and trailer settings, and anything else goes straight to
        // publishing without ids or thumbnail.
        if (customVideoInfo is CustomVideoInfo) {
            AeUtil.startCompose(activity, videoPath, customVideoInfo)
        } else if (videoId.notEmpty()) {
            postJson(activity) {
                showLoadDialog = true
            }.reduceVideo(
                videoId!!,
                KvUserInfo.videoConfig.imageId,
                KvUserInfo.videoConfig.videoEndId,
                KvUserInfo.videoConfig.x,
                KvUserInfo.videoConfig.y,
                KvUserInfo.videoConfig.width,
                KvUserInfo.videoConfig.height
            ) {
                // The id returned by reduceVideo is passed on as userMaterialId.
                goPush(activity, videoPath, it, thumbPath, videoId)
            }
        } else {
            goPush(activity, videoPath, null, null, null)
        }
    }

    /**
     * Publishing always receives a path under FileConfig.CAMERA; files elsewhere are first copied
     * there under the same file name, and if the copy fails nothing is launched.
     */
    private fun goPush(
        activity: FragmentActivity,
        videoPath: String,
        userMaterialId: String?,
        thumbPath: String?,
        videoId: String?
    ) {
        // This is a plain string prefix check on the path, so an equivalent path written
        // differently is still copied.
        if (videoPath.startsWith(FileConfig.CAMERA)) {
            ForwardActivity.launch(activity, videoPath, userMaterialId, thumbPath, videoId)
        } else {
            val old = File(videoPath)
            val new = File(FileConfig.CAMERA, old.name)
            if (FileUtil.copyFile(old, new)) {
                ForwardActivity.launch(activity, new.absolutePath, userMaterialId, thumbPath, videoId)
            }
        }
    }

    override fun onModelClick(
        activity: FragmentActivity,
        aeModelObject: Any?,
        onSelectedChangeListener: OnListener<Any>?
    ) {
        // A new dialog is built when none exists or the cached one belongs to another activity, so
        // it is never shown on a stale activity.
        if (aeModelListDialog == null || aeModelListDialog?.activity != activity) {
            aeModelListDialog = AeModelListDialog().apply {
                if (aeModelObject is CustomVideoInfo) {
                    this.currentCustomVideoInfo = aeModelObject
                }
                this.onSelectedChangeListener = OnListener {
                    onSelectedChangeListener?.onListen(it)
                }
            }
            aeModelListDialog?.show(activity)
        } else {
            // On reuse the listener is replaced so the latest caller gets the selection; if
            // aeModelObject is not a CustomVideoInfo, the previous currentCustomVideoInfo stays.
            aeModelListDialog?.apply {
                if (aeModelObject is CustomVideoInfo) {
                    this.currentCustomVideoInfo = aeModelObject
                }
                this.onSelectedChangeListener = OnListener {
                    onSelectedChangeListener?.onListen(it)
                }
            }?.show(activity)
        }
    }

    /**
     * The dialog is returned without being shown; the caller decides when to show it.
     */
    override fun onAddClick(
        activity: FragmentActivity,
        water: Boolean,
        onWaterSelectedListener: OnListener<String?>?,
        onLastSelectedListener: OnListener<Any?>?
    ): Dialog {
        return WaterTrailerDialog(activity, water).apply {
            onSelectedWaterChangeListener = OnListener {
                onWaterSelectedListener?.onListen(it)
            }
            // A null path passes null on, which clears the trailer; otherwise the path is turned
            // into a media bean asynchronously before the listener is called.
            onSelectedTrailerChangeListener = OnListener { path ->
                if (path == null) {
                    onLastSelectedListener?.onListen(null)
                } else {
                    UIUtil.getVideoMediaBean(activity, path) {
                        onLastSelectedListener?.onListen(it)
                    }
                }
            }
        }
    }

    override fun onChooseThumb(
        activity: FragmentActivity,
        list: ArrayList<String>,
        bitmapOnListener: OnListener<Bitmap>
    ) {
        CoverChooseActivity.launch(activity, list, bitmapOnListener)
    }

    /**
     * A null map changes nothing; x, y, width and height are required Ints, and a missing or
     * differently typed entry makes the cast throw, while the two ids are optional and keep their
     * old values when absent.
     */
    override fun saveVideoConfig(data: HashMap<String, Any?>?) {
        data?.let {
            KvUserInfo.videoConfig.x = it["x"] as Int
            KvUserInfo.videoConfig.y = it["y"] as Int
            KvUserInfo.videoConfig.width = it["width"] as Int
            KvUserInfo.videoConfig.height = it["height"] as Int
            if (it["imageId"] != null) {
                KvUserInfo.videoConfig.imageId = it["imageId"] as String
            }
            if (it["videoEndId"] != null) {
                KvUserInfo.videoConfig.videoEndId = it["videoEndId"] as String
            }
        }
    }

    /**
     * Uses the same keys that saveVideoConfig reads, plus the two URLs, which saveVideoConfig
     * never writes back.
     */
    override fun getVideoConfig(): HashMap<String, Any?> {
        return hashMapOf(
            "imageId" to KvUserInfo.videoConfig.imageId,
            "videoEndId" to KvUserInfo.videoConfig.videoEndId,
            "imageUrl" to KvUserInfo.videoConfig.imageUrl,
            "videoEndUrl" to KvUserInfo.videoConfig.videoEndUrl,
            "x" to KvUserInfo.videoConfig.x,
            "y" to KvUserInfo.videoConfig.y,
            "width" to KvUserInfo.videoConfig.width,
            "height" to KvUserInfo.videoConfig.height
        )
    }

    /**
     * Loads the server's watermark and trailer settings, stores them, then delivers any configured
     * watermark image and trailer video to the listeners, from the local cache or after
     * downloading.
     */
    override fun initVideoConfig(
        activity: FragmentActivity,
        onWaterSelectedListener: OnListener<String?>?,
        onLastSelectedListener: OnListener<Any?>?
    ) {
        get(activity) {
            showLoadDialog = true
        }.getVideoConfig {
            onSuccess { video ->
                UIHelper.showLog("获取视频配置", video)
                // Missing server fields become an empty string or 0, so the stored config never
                // holds nulls.
                KvUserInfo.videoConfig.apply {
                    imageId = video.tplImageId.orEmpty()
                    videoEndId = video.tplVideoEndId.orEmpty()
                    x = video.tplImageX ?: 0
                    y = video.tplImageY ?: 0
                    width = video.tplImageWidth ?: 0
                    height = video.tplImageHeight ?: 0
                    imageUrl = video.imageUrl.orEmpty()
                    videoEndUrl = video.videoEndUrl.orEmpty()
                }
                // The watermark is delivered only when the server sends both an id and a URL.
                if (video.tplImageId != null && video.imageUrl != null) {
                    // The cache file name is the text after the last slash, so a URL ending in
                    // dir/logo.png maps to FileConfig.CAMERA/logo.png; two URLs with the same
                    // final name share one cached file.
                    val name = video.imageUrl.substringAfterLast("/")
                    val cachedFile = File(FileConfig.CAMERA, name)
                    if (cachedFile.exists()) {
                        onWaterSelectedListener?.onListen(cachedFile.absolutePath)
                    } else {
                        DownloadManager.instance().startDownload(
                            video.imageUrl,
                            FileConfig.CAMERA,
                            name,
                            object : SimpleDownloadFileListen() {
                                // Failure and cancellation only call the base class, so the
                                // watermark listener is not called at all in those cases.
                                override fun onFail(error: String?) {
                                    super.onFail(error)
                                }

                                override fun onCancel() {
                                    super.onCancel()
                                }

                                // The listener gets the path as reported by the download manager,
                                // which may be null.
                                override fun onFinish(filePath: String?) {
                                    super.onFinish(filePath)
                                    onWaterSelectedListener?.onListen(filePath)
                                }
                            })
                    }
                }
                // The trailer follows the same cache-or-download path as the watermark and runs
                // independently, so either listener may be called first.
                if (video.tplVideoEndId != null && video.videoEndUrl != null) {
                    val name = video.videoEndUrl.substringAfterLast("/")
                    val cachedFile = File(FileConfig.CAMERA, name)
                    if (cachedFile.exists()) {
                        UIUtil.getVideoMediaBean(activity, cachedFile.absolutePath) {
                            onLastSelectedListener?.onListen(it)
                        }
                    } else {
                        DownloadManager.instance().startDownload(
                            video.videoEndUrl,
                            FileConfig.CAMERA,
                            name,
                            object : SimpleDownloadFileListen() {
                                override fun onFail(error: String?) {
                                    super.onFail(error)
                                }

                                override fun onCancel() {
                                    super.onCancel()
                                }

                                override fun onFinish(filePath: String?) {
                                    super.onFinish(filePath)
                                    // A null finished path is skipped here, unlike the watermark
                                    // branch, so the trailer listener is only called with a
                                    // resolved media bean.
                                    filePath?.let {
                                        UIUtil.getVideoMediaBean(activity, it) {
                                            onLastSelectedListener?.onListen(it)
                                        }
                                    }
                                }
                            })
                    }
                }
            }
        }
    }
}
