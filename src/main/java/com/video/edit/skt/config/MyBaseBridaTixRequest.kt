/*
 * Implements the base-package BridaTixRequest that HLanSoEditor hands to its screens (the edit,
 * puzzle, cut and crop screens and LSEditor), connecting them to this app's key file, cache
 * directories, debug flag and log, analytics, dialogs, VIP state, watermark and result screens.
 * The watermark is the assets' watermark_custom.png at the size and position the template editor
 * (MyBridaTixUtil) gives it; results go to ForwardActivity the way MyBridaTixRequest.goNextEdit
 * sends a plain video there.
 */
package com.video.edit.skt.config

import android.content.Context
import android.graphics.Bitmap

import androidx.fragment.app.FragmentActivity

import com.pritedex.base.app.APP
import com.pritedex.base.jk.OnListener
import com.pritedex.base.jk.OnSimpleListener
import com.pritedex.base.util.FileUtil
import com.pritedex.base.util.TaskManager
import com.pritedex.base.util.UIHelper
import com.pritedex.glide.GlideUtil
import com.lansosdk.box.LSOLayerPosition
import com.lansosdk.edit.type.EditVideoType
import com.lansosdk.self.base.BridaTixRequest
import com.lansosdk.self.tools.type.BridaTixVideoCutType
import com.video.edit.skt.R
import com.video.edit.skt.config.umeng.MyUmengUtil
import com.video.edit.skt.dialog.DialogManager
import com.video.edit.skt.dialog.MyBottomListDialog
import com.video.edit.skt.ui.ae.VideoCutActivity
import com.video.edit.skt.util.KvUserInfo
import com.video.edit.skt.util.UIUtil

class MyBaseBridaTixRequest : BridaTixRequest {

    /**
     * The same key file InitUtil gives LanSoEditor.initSDK.
     */
    override fun getAssetsKeyFileName(): String {
        return "rui_BridaTixSDK_android_26.key"
    }

    override fun staticEdit(name: String) {
        MyUmengUtil.statics("staticEdit", "name", name)
    }

    override fun staticsVideoMirroring(name: String) {
        MyUmengUtil.statics("staticsVideoMirroring", "name", name)
    }

    override fun statics(videoCut: String) {
        MyUmengUtil.statics(videoCut, null, null)
    }

    override fun showLog(logMessage: String) {
        UIHelper.showLog(logMessage)
    }

    override fun isDebug(): Boolean {
        return Config.isDebug
    }

    override fun getBridaTixCacheDir(): String? {
        return FileConfig.getBridatixCacheDir(APP.getContext())
    }

    /**
     * The limit and the width-to-height ratio go to the cut screen as they are; it reports the cut
     * file's path to the first listener and a failure message to the second.
     */
    override fun goToCut(
        activity: FragmentActivity,
        videoPath: String,
        type: BridaTixVideoCutType,
        limitTime: Long,
        v: Float,
        novipDialog: OnListener<String>?,
        cutDialog: OnListener<String>?
    ) {
        VideoCutActivity.launch(activity, videoPath, limitTime, v, novipDialog, cutDialog)
    }

    override fun showEnsureDialog(activity: FragmentActivity, tip: String, listener: OnSimpleListener?) {
        DialogManager.showEnsureDialog(activity, tip, listener)
    }

    /**
     * The items are listed top to bottom and the tapped row's index is passed on.
     */
    override fun showWheelDialog(
        activity: FragmentActivity,
        name: String?,
        items: MutableList<String>,
        selectIndex: Int,
        onListener: OnListener<Int>?
    ) {
        MyBottomListDialog().apply {
            list = items
            onClickListener = onListener
        }.show(activity)
    }

    /**
     * Exports at once; the listener is told whether a watermark is wanted, which is for users who
     * are not VIP.
     */
    override fun doExport(activity: FragmentActivity, type: EditVideoType, listener: OnListener<Boolean>?) {
        listener?.onListen(!KvUserInfo.isVip())
    }

    override fun isVip(): Boolean {
        return KvUserInfo.isVip()
    }

    /**
     * The app's push service is started once in MyApplication and has no per-screen agent, so
     * nothing is done here.
     */
    override fun setPushAgent(activity: FragmentActivity) {
    }

    override fun jumpToImageResult(activity: FragmentActivity, videoPath: String, type: BridaTixVideoCutType) {
        MyBridaTixRequest().goNextEdit(activity, null, videoPath, null, null)
    }

    override fun jumpToVideoResult(
        activity: FragmentActivity,
        videoPath: String,
        thumbPath: String?,
        type: BridaTixVideoCutType
    ) {
        MyBridaTixRequest().goNextEdit(activity, null, videoPath, null, null)
    }

    override fun showWaitDialog(activity: FragmentActivity) {
        DialogManager.showDialog(activity)
    }

    override fun hideWaitDialog(activity: FragmentActivity) {
        DialogManager.hideDialog(activity)
    }

    /**
     * The watermark is 3/7 of videoWidth wide and a third of that high, so a width of 720
     * gives 308 x 102. Loads synchronously, so callers run it off the main thread;
     * null when it cannot be loaded.
     */
    override fun getWaterBitmap(videoWidth: Int): Bitmap? {
        val imgWidth = videoWidth * 3 / 7
        val imgHeight = imgWidth * 90 / 270
        val context: Context = APP.getContext()
        val logoFilePath = UIUtil.copyAssets(
            context,
            FileConfig.getBridatixMaterialDir(context),
            "watermark_custom.png",
            "watermark_custom.png"
        )
        return GlideUtil.instance().getImageBitmap(context, logoFilePath, imgWidth, imgHeight)
    }

    /**
     * Loads on a background thread and answers on the main thread.
     */
    override fun getWaterBitmap(videoWidth: Int, listener: OnListener<Bitmap>?) {
        object : TaskManager<Bitmap?>() {
            override fun runOnBackgroundThread(): Bitmap? {
                return getWaterBitmap(videoWidth)
            }

            override fun runOnUIThread(bitmap: Bitmap?) {
                listener?.onListen(bitmap)
            }
        }.start()
    }

    override fun logoLocation(): LSOLayerPosition {
        return LSOLayerPosition.LEFT_BOTTOM
    }

    /**
     * The placeholder of the app's video thumbnails.
     */
    override fun getDefaultIdLS(): Int {
        return R.mipmap.def_vertical_noimg
    }

    override fun getBridaTixCustomTempDir(): String {
        return FileConfig.getBridatixMaterialDir(APP.getContext())
    }

    override fun destroyCacheDir(context: Context, tempDir: String) {
        FileUtil.deleteFile(tempDir)
    }
}
