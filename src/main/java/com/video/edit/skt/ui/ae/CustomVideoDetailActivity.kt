/*
 * Shows a swipeable full-screen pager of custom video entries, plays the preview of the selected
 * page and starts a material download for it. launch stores the list in SharePHelper under a
 * timestamp key, and initUI reads it back, clamps the start index and builds the ViewPager. Each
 * selected page goes through initShowView. That hides the previous page and cancels downloads
 * through resetState, then playPosition swaps the single MyVideoController into the container
 * tagged with the preview path. The lifecycle callbacks forward to that controller, and
 * clearAeFile deletes the unpacked template after a confirmation.
 */
package com.video.edit.skt.ui.ae

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.pritedex.base.jk.OnClickNoDoubleListener
import com.pritedex.base.util.FileUtil
import com.pritedex.base.util.SharePHelper
import com.pritedex.base.util.TaskDelayManager
import com.pritedex.base.util.UIHelper
import com.pritedex.base.util.download.DownloadManager
import com.pritedex.glide.GlideConfig
import com.pritedex.glide.GlideUtil
import com.pritedex.glide.transform.StaticGifTransform
import com.weldarel.mylibrary.ext.immer
import com.video.edit.skt.config.FileConfig
import com.video.edit.skt.databinding.ActivityCustomDetailLayoutBinding
import com.video.edit.skt.dialog.DialogManager
import com.video.edit.skt.ui.ae.bean.CustomVideoInfo
import com.video.edit.skt.ui.ae.util.MyPageTransformer
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.util.UIUtil
import com.video.edit.skt.util.video.MyVideoController
import java.io.File
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/***
 *  定制视频列表
 */
class CustomVideoDetailActivity : MyBaseVbActivity<ActivityCustomDetailLayoutBinding>() {

    companion object {


        /**
         * The list goes into SharePHelper instead of the Intent, under the current millis, so each
         * launch writes a fresh entry. A null or empty list returns without starting anything. The
         * index is clamped to [0, size-1]; for example, size 3 and position 7 give 2.
         */
        fun launch(mActivity: Activity, dataList: List<CustomVideoInfo>?, position: Int) {
            var position = position
            if (dataList == null || dataList.isEmpty()) return
            val dataKey = System.currentTimeMillis().toString() + ""
            SharePHelper.instance().saveObject(dataKey, dataList)
            val intent = Intent(mActivity, CustomVideoDetailActivity::class.java)
            if (position < 0) {
                position = 0
            }
            if (position > dataList.size - 1) {
                position = dataList.size - 1
            }
            // Index 0 is not written because the reader defaults to 0.
            if (position > 0) intent.putExtra("position", position)
            intent.putExtra("dataKey", dataKey)
            mActivity.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        immer(false,false)
        initUI()
    }

    private val dataList: MutableList<CustomVideoInfo> = ArrayList()
    private fun initUI() {
        val intent = intent
        val dataKey = intent.getStringExtra("dataKey")
        // The cast is unchecked, and a missing entry yields null, which leaves the list empty and
        // closes the screen below.
        val listCache = SharePHelper.instance().readObject(dataKey, null) as List<CustomVideoInfo>?
        if (listCache != null) dataList.addAll(listCache)
        if (dataList.size == 0) {
            finish()
            return
        }
        // The same clamp is repeated so a bad extra can never index outside the list.
        var position = intent.getIntExtra("position", 0)
        if (position < 0) {
            position = 0
        }
        if (position > dataList.size - 1) {
            position = dataList.size - 1
        }
        initViewPager(position)
        setClick()
    }

    private fun setClick() {
        mBind.btnBack.setOnClickListener(object : OnClickNoDoubleListener() {
            override fun onClick1(v: View) {
                finish()
            }
        })
        mBind.btnReset.setOnClickListener(object : OnClickNoDoubleListener() {
            override fun onClick1(v: View) {
                clearAeFile()
            }
        })
    }

    private fun initViewPager(position: Int) {
        // Keeps up to three pages on each side alive, so their tagged containers stay findable by
        // findViewWithTag.
        mBind.viewPager.offscreenPageLimit = 3
        mBind.viewPager.pageMargin = 1
        // Touches on the outer layout are forwarded to the pager, so swipes that start outside the
        // pager's bounds still turn pages.
        mBind.mainLayout.setOnTouchListener { v, event -> mBind.viewPager.dispatchTouchEvent(event) }
        mBind.viewPager.setPageTransformer(true, MyPageTransformer())
        val adapter = CustomVideoDetailAdapter(mActivity, dataList)
        mBind.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                initShowView(position)
            }
        })
        mBind.viewPager.adapter = adapter
        mBind.viewPager.currentItem = position
        // Runs after layout, when the page views exist. This also plays the start page if no
        // page-change callback fires for it.
        mBind.viewPager.post { initShowView(mBind.viewPager.currentItem) }
    }

    /**
     * Skips when the old index equals the current page, as on the first call with both at 0, or
     * when it is out of range. The old page's container is hidden, and every DownloadManager
     * download is cancelled, including the previous page's material.
     */
    private fun resetState(oldPosition: Int) {
        if (oldPosition == mBind.viewPager.currentItem) return
        if (oldPosition < 0 || oldPosition > dataList.size - 1) return
        val videoInfo = dataList[oldPosition]
        val container: FrameLayout? = mBind.viewPager.findViewWithTag(videoInfo!!.videoPreview)
        //控制控件
        container?.visibility = View.GONE
        DownloadManager.instance().cancelAll()
    }

    /**
     * The old controller is always released first, even when the preview path is empty, so only
     * one controller exists at a time.
     */
    private fun playPosition(position: Int) {
        val videoInfo: CustomVideoInfo = dataList[position]
        val mediaPath: String? = videoInfo!!.videoPreview
        //设置播放器
        if (myVideoAliController != null) {
            myVideoAliController?.doRelease()
            myVideoAliController = null
        }
        if (TextUtils.isEmpty(mediaPath)) return //数据错误
        val container: FrameLayout? = mBind.viewPager.findViewWithTag(videoInfo.videoPreview)
        if (TextUtils.isEmpty(videoInfo.thumb)) {
            mBind.thumb.setImageResource(UIUtil.defaultId)
        } else {
            // GIF thumbnails get StaticGifTransform, and both branches apply the same blur
            // settings and default image.
            if (videoInfo.thumb!!.lowercase(Locale.getDefault()).endsWith(".gif")) {
                GlideUtil.instance().setImage(
                    GlideConfig().setContextObject(mActivity).setResourceObject(videoInfo.thumb).setDefaultId(
                        UIUtil.defaultId
                    ).setImageView(mBind.thumb).setBlurRadioF(0.5f).setBlurSimplingF(0.25f)
                        .setBitmapTransformations(StaticGifTransform())
                )
            } else {
                GlideUtil.instance().setImage(
                    GlideConfig().setContextObject(mActivity).setResourceObject(videoInfo.thumb).setDefaultId(
                        UIUtil.defaultId
                    ).setImageView(mBind.thumb).setBlurRadioF(0.5f).setBlurSimplingF(0.25f)
                )
            }
        }
        // The thumbnail is already set at this point; if the page view is not created yet, no
        // controller is built.
        if (container == null) {
            UIHelper.showLog("onPageSelected playPosition but container == null")
            return
        }
        //控制控件
        container.visibility = View.VISIBLE
        // UI preparation, then preparing the path with true, then start: this is the order the
        // controller is driven in.
        myVideoAliController = MyVideoController(mActivity, container)
        myVideoAliController?.doPrepareUI(mediaPath, videoInfo.thumb)
        myVideoAliController?.doPrepare(mediaPath, true)
        myVideoAliController?.doStart()
    }

    override fun onPause() {
        super.onPause()
        // Only pauses; onResume restarts the same controller.
        myVideoAliController?.let { if (it != null) it.doPause() }
    }

    override fun onResume() {
        super.onResume()
        myVideoAliController?.doStart()
    }

    private var currentVideo: CustomVideoInfo? = null
    private var oldPosition = 0
    /**
     * resetState must run before oldPosition is overwritten because it needs the previous index,
     * and playback then uses the new one.
     */
    private fun initShowView(position: Int) {
        if (dataList.size == 0 || position > dataList.size - 1) return
        currentVideo = dataList[position]
        if (currentVideo == null) return
        resetState(oldPosition)
        oldPosition = position
        playPosition(oldPosition)
        object : TaskDelayManager() {
            override fun onListen(aLong: Long?) {
                // currentVideo is read when the delay fires, so after a quick swipe the newest
                // page's entry is downloaded. Entries without a zipfile download nothing.
                if (currentVideo?.zipfile == null) {
                    return
                }
                if (isFinishing || isDestroyed) return
                //开始下载
                val mDownloadUtil = CustomDownloadUtil(mActivity, currentVideo, this@CustomVideoDetailActivity)
                mDownloadUtil.init()
            }
        }.start()
    }

    private var myVideoAliController: MyVideoController? = null

    override fun onDestroy() {
        super.onDestroy()
        // The unregister call is guarded, so it only runs when this activity is registered.
        if (EventBus.getDefault().isRegistered(this@CustomVideoDetailActivity)) EventBus.getDefault().unregister(this@CustomVideoDetailActivity)
        if (myVideoAliController != null) {
            myVideoAliController?.doRelease()
            myVideoAliController = null
        }

    }

    /**
     * The folder path is the cache name of the zipfile with every ".zip" removed, appended to the
     * material directory. For example, "abc.zip" becomes dir + "abc". Nothing happens when there
     * is no current video or the zipfile is empty.
     */
    fun clearAeFile() {
        if (currentVideo != null) {
            val zipFile = currentVideo!!.zipfile
            if (TextUtils.isEmpty(zipFile)) return
            val filePath = UIUtil.getFileCacheFileName(zipFile)
            val fileSavePath = filePath!!.replace(".zip", "")
            val saveFile = File(FileConfig.getBridatixMaterialDir(mActivity) + fileSavePath)
            if (saveFile.exists()) {
                DialogManager.showEnsureDialog(
                    mActivity, "",
                    "制作有问题？可重置模板并重新下载，确定重置？"
                ) { isOk ->
                    if (isOk) {
                        // After confirmation the start button text is reset, downloads are
                        // cancelled and the unpacked folder is deleted, so the template must be
                        // fetched again.
                        mBind.btnStartTv.setText("开始制作")
                        DownloadManager.instance().cancelAll()
                        FileUtil.deleteFile(saveFile)
                        UIHelper.showToastShort("重置成功")
                    }
                }
            } else {
                UIHelper.showToastShort("你还未下载该模板，无法重置！")
            }
        }
    }
}
