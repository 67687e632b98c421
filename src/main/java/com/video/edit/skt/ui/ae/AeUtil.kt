/*
 * Plays and renders After Effects style templates by filling their replaceable slots with user
 * media. Both public entry points hand the template to CustomDownloadUtil, overwrite its first
 * image slot with the caller's video once resources are prepared, and then continue. Preview
 * decrypts the template JSON, loads it, and stacks background video, the AE layer, a color and
 * mask layer, and audio onto an AECompositionView before playing. Compose shows a waiting dialog,
 * runs MyBridaTixUtil.startAEExecute on a delayed task, and passes the resulting file path to
 * LanSoEditor.bridaTixRequest.
 */
package com.video.edit.skt.ui.ae

import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.pritedex.base.app.APP
import com.pritedex.base.dialog.WaitingDialog
import com.pritedex.base.jk.ICallback
import com.pritedex.base.util.FileUtil
import com.pritedex.base.util.TaskDelayBManager
import com.pritedex.base.util.UIHelper
import com.lansosdk.LanSongAe.LSOLoadAeJsons
import com.lansosdk.LanSongAe.LSOTextDelegate
import com.lansosdk.self.BridaTixRequest
import com.lansosdk.self.base.HLanSoEditor
import com.lansosdk.videoeditor.LanSoEditor
import com.lansosdk.videoeditor.oldVersion.AECompositionView
import com.video.edit.skt.ui.ae.bean.CustomVideoInfo
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

object AeUtil {

     /** * 开始预览 * @param mActivity  * @param aePreview 自定义的播放器控件 * @param videoPath 替换View-ID为image0的路径 * @param customVideoInfo 自定义模板信息 */
    fun startAePreview(
        mActivity: FragmentActivity,
        aePreview: AECompositionView,
        videoPath: String,
        customVideoInfo: CustomVideoInfo,
        onAeListener: OnAeListener?
    ) {
        // The third argument is passed as null, and the resulting CustomVideoInfo arrives in the
        // prepare listener as d.
        val customDownloadUtil = CustomDownloadUtil(mActivity, customVideoInfo, null)
        // The template must list at least one image, because slot 0 is always replaced by the
        // caller's video and flagged as video so the loop below uses updateVideoBitmap instead of
        // decoding it as a bitmap.
        customDownloadUtil.setOnPrepareListener { d ->
            d.images[0].isVideo = true
            d.images[0].path = videoPath
            startAePreview(aePreview, d, onAeListener)
        }
        // The listener is registered first and init runs before freeDoStart, so it is in place
        // when preparation finishes.
        customDownloadUtil.init()
        customDownloadUtil.freeDoStart()
    }

    /** * 开始预览 * @param aePreview 自定义的播放器控件 * @param videoInfo 自定义模板信息 */
    private fun startAePreview( //创建的ae播放器
        aePreview: AECompositionView,
        videoInfo: CustomVideoInfo,
        onAeListener: OnAeListener?
    ) {
        var jsj = videoInfo.jsonPath;
        //DES文件解密
        var jsonString = DESEncryptUtil.readTxtFromFile(File(jsj), videoInfo.desKey, videoInfo.desIv)
        // A failed decrypt stops here and is the only path that reports onErrorPreview before the
        // template is loaded.
        if (jsonString == null) {
            onAeListener?.onErrorPreview()
            return
        }
        // The decrypted JSON is wrapped as a single in-memory stream. An empty or null result
        // reports onErrorPreview and returns.
        LSOLoadAeJsons.loadAsync(APP.getContext(), arrayOf<InputStream>(ByteArrayInputStream(jsonString.toByteArray()))) { mAeDraws ->
            if (mAeDraws == null || mAeDraws.isEmpty()) {
                onAeListener?.onErrorPreview()
                return@loadAsync
            }

            // Only the first loaded drawable is used, and every image, text and font replacement
            // is applied to it.
            val ld = mAeDraws[0]
            //设置AECompositionView画布的宽高，并且进行AECompositionView设置播放列表的具体内容，比如替换图片，设置背景等操作
            aePreview.setDrawPadSize(aePreview.width, aePreview.height) { _, _ ->
                if (aePreview.isPlaying) {
                    // Adding layers is skipped when the view is already playing, so a repeated
                    // callback cannot stack the same layers twice.
                    return@setDrawPadSize
                }
                UIHelper.showLog("MyBridaTixUtil", "getBgVideoPath = " + videoInfo.bgVideoPath)
                //如果存在背景视频,则设置
                if (!TextUtils.isEmpty(videoInfo.bgVideoPath) && FileUtil.isFileExist(videoInfo.bgVideoPath)) {
                    // A background video that fails to load is only printed, and the remaining
                    // layers are still added.
                    try {
                        aePreview.addFirstLayer(videoInfo.bgVideoPath)
                        UIHelper.showLog("MyBridaTixUtil", "addVideoLayer")
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                val imagesList = videoInfo.images
                val textsList = videoInfo.texts

                //如果存在替换图片d列表
                imagesList?.let {
                    if (it.size > 0) {
                        val size = it.size
                        // Slot ids come from the list position, so the entry at index 2 fills
                        // "image_2". Entries whose path is empty or missing are skipped, and their
                        // slots keep the template's own content.
                        for (i in 0 until size) {
                            val imagesBean = it[i]
                            if (TextUtils.isEmpty(imagesBean.path) || !FileUtil.isFileExist(imagesBean.path)) {
                                continue
                            }
                            if (imagesBean.isVideo) {
                                // Each failed replacement is logged per index and does not stop
                                // the remaining slots.
                                val isSuccess = ld.updateVideoBitmap("image_" + i, imagesBean.path)
                                if (!isSuccess) {
                                    HLanSoEditor.instance().showLog("do fail updateVideoBitmap isSuccess == false i = $i")
                                }
                            } else {
                                val bitmap = BitmapFactory.decodeFile(imagesBean.path)
                                val isSuccess = ld.updateBitmap("image_" + i, bitmap)
                                if (!isSuccess) {
                                    HLanSoEditor.instance().showLog("do fail updateBitmap isSuccess == false i = $i")
                                }
                            }
                        }
                    }
                }

                //如果存在替换文字列表
                textsList?.also {
                    if (it.size > 0) {
                        val textDelegate = LSOTextDelegate(ld)
                        // Replacement happens only when the first entry has replace_text.
                        // Otherwise the delegate is still attached below, but no text is set on
                        // it.
                        if (!TextUtils.isEmpty(textsList[0].replace_text))
                            for (i in it.indices) {
                                val tb = it[i]
                                if (!TextUtils.isEmpty(tb.font_text) && !TextUtils.isEmpty(tb.replace_text)) {
                                    if (FileUtil.isFileExist(tb.font_path)) {
                                        ld.setFontFilePath(tb.font_path)
                                    }
                                    textDelegate.setText(tb.font_text, tb.replace_text)// 用 text2 文本替换 text1 文本;
                                }
                            }
                        // The delegate is attached after the loop, so all text pairs are already
                        // registered when the layer is added.
                        ld.textDelegate = textDelegate
                    }
                }

                // Layers are added in a fixed order: background first, then this AE layer, then
                // the optional color and mask layer, which needs both files to exist.
                val aeLayer = aePreview.addSecondLayer(ld)
                if (aeLayer == null) {
                    HLanSoEditor.instance().showLog("do addAeLayer but aeJsonLayer == null")
                }

                if (FileUtil.isFileExist(videoInfo.colorPath) && FileUtil.isFileExist(videoInfo.maskPath)) {
                    val aemvLayer = aePreview.addThirdLayer(videoInfo.colorPath, videoInfo.maskPath)
                    if (aemvLayer == null) {
                        HLanSoEditor.instance().showLog("do addMVLayer but aemvLayer == null")
                    }
                }

                //音乐
                UIHelper.showLog("bridatix :  getAudioPath  : " + videoInfo.audioPath)
                UIHelper.showLog("bridatix :  FileUtil.isFileExist(d.getAudioPath()  : " + FileUtil.isFileExist(videoInfo.audioPath))
                UIHelper.showLog("bridatix :  d.getNewVolume()  : " + videoInfo.newVolume)
                UIHelper.showLog("bridatix :  d.getOriginalVolume()  : " + videoInfo.originalVolume)

                // 有配乐则添加配乐；没有配乐且原声音量为0时添加一个音量为0的配乐
                if (!TextUtils.isEmpty(videoInfo.audioPath) && FileUtil.isFileExist(videoInfo.audioPath)) {
                    UIHelper.showLog("音频失效问题 ： 1")
                    // Added music plays at newVolume. When there is no music and originalVolume is
                    // 0, a silent track is built from a resource URI under the app's own package
                    // and added at volume 0 instead.
                    val audioLayer = aePreview.addAudioLayer(videoInfo.audioPath, true)
                    audioLayer?.volume = videoInfo.newVolume
                } else if (videoInfo.originalVolume == 0f) {
                    val uri = Uri.parse("android.resource://" + APP.getContext().packageName
                            + "/2131820544")
                    if (uri != null) {
                        val silencePath = uri.path
                        val audioLayer = aePreview.addAudioLayer(silencePath, true)
                        audioLayer?.volume = 0f
                    }
                }
                UIHelper.showLog("音频失效问题  ：  d.getOriginalVolume() : " + videoInfo.originalVolume)
                //设置本次原声音量
                val aeAudioLayer = aePreview.aeAudioLayer
                // The template's own audio layer, when present, always takes originalVolume. The
                // whole view is muted only when that volume is 0 and no usable music file exists.
                aeAudioLayer?.let {
                    aeAudioLayer.volume = videoInfo.originalVolume
                    if (videoInfo.originalVolume == 0f) {
                        if (TextUtils.isEmpty(videoInfo.audioPath) || !FileUtil.isFileExist(videoInfo.audioPath)) {
                            aePreview.setAudioVolume(0f)
                        }
                    }
                }


                //加载进度
                aePreview.setOnBridaTixSDKExportProgressListener { _, _ ->
                }

                //监听播放完毕，就是导出完成的意思
                aePreview.setOnBridaTixSDKCompletedListener { waterMarkAddType ->
                    aePreview.release()
                    // The view is released before previewComplete runs, so the listener must not
                    // reuse this view without setting it up again.
                    onAeListener?.previewComplete()
                }

                aePreview.setOnBridaTixSDKErrorListener {
                    UIHelper.showToastShort("播放错误")
                    onAeListener?.onErrorPreview()
                }

                // startPreview is reported to the listener only when the view confirms that
                // playback started.
                if (aePreview.startPreview()) {
                    if (onAeListener != null) onAeListener.startPreview()
                }
            }
        }
    }

    /** * 开始合成 * @param mActivity  * @param videoPath 替换的视频 * @param customVideoInfo 模板信息 */
    fun startCompose(
        mActivity: FragmentActivity,
        videoPath: String,
        customVideoInfo: CustomVideoInfo
    ) {
        // The dialog is shown before download and preparation begin, and it is dismissed on the UI
        // thread from both the success and the failure callbacks.
        val waitingDialog = WaitingDialog()
        waitingDialog.show(mActivity)
        val customDownloadUtil = CustomDownloadUtil(mActivity, customVideoInfo, null)
        customDownloadUtil.setOnPrepareListener { d ->
            d.images[0].isVideo = true
            d.images[0].path = videoPath
            // Rendering starts from the delayed task's onListen instead of directly inside the
            // prepare listener.
            object : TaskDelayBManager() {
                override fun onListen(time: Long) {
                    MyBridaTixUtil.startAEExecute(
                        object : MyBridaTixUtil.OnAeRequest {
                            override fun getActivity(): FragmentActivity? {
                                return mActivity
                            }

                            // Progress calls are ignored, so the waiting dialog is the only
                            // feedback shown while rendering.
                            override fun showProgressDialog(title: String?) {}
                            override fun setProgressDialogProgress(progress: Int) {}
                            override fun hideProgressDialog() {
                                mActivity.runOnUiThread { waitingDialog.dismiss() }
                            }

                            // Always reporting true means the executor treats the dialog as
                            // visible whenever it checks.
                            override fun isProgressDialogShowing(): Boolean {
                                return true
                            }
                        },
                        customVideoInfo,
                        false,
                        object : ICallback<String> {
                            // On success the executor is released before the next screen opens.
                            // The path in s is forced non-null with !!, so a null path throws
                            // here.
                            override fun onSucceed(s: String?) {
                                mActivity.runOnUiThread { waitingDialog.dismiss() }
                                MyBridaTixUtil.releaseAEExecute()
                                if (LanSoEditor.bridaTixRequest != null) {
                                    val bridaTixRequest: BridaTixRequest = LanSoEditor.bridaTixRequest
                                    // The rendered file is passed on only when a BridaTixRequest
                                    // has been set on LanSoEditor. Otherwise the dialog closes and
                                    // nothing further happens.
                                    bridaTixRequest.goNextEdit(mActivity, "", s!!, null, null)
                                }
                            }

                            // Failure only dismisses the dialog and shows a toast.
                            // releaseAEExecute is not called on this path.
                            override fun onFail(s: String) {
                                mActivity.runOnUiThread {
                                    waitingDialog.dismiss()
                                    UIHelper.showToastShort("视频合成失败")
                                }
                            }
                        }
                    );
                }
            }.start()
        }
        customDownloadUtil.init()
        customDownloadUtil.freeDoStart()
    }

    /**
     * Callbacks from the preview path: onErrorPreview for a failed decrypt, an empty load or a playback error,
     * startPreview once playback starts, and previewComplete after the view has been released at
     * the end.
     */
    interface OnAeListener {
        fun onErrorPreview() //资源加载出错
        fun previewComplete() //播放完毕
        fun startPreview() //开始播放
    }
}
