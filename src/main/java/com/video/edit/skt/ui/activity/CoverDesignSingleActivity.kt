/*
 * Lets the user pick a cover image for a chosen video and save the video with that cover shown at
 * its start. initView reads the media info passed by launch and sets up the thumbnail strip, the
 * album button and the editing player. Once the player has prepared the video, frames are pulled
 * from it into thumbBitmapList. Picking either a frame or a cropped album image goes through one
 * of the two onSelectThumb overloads, which update the preview and call onAddThumbBitmap. The
 * title button exports the edited video, and the export listener copies the result into
 * FileConfig.CAMERA.
 */
package com.video.edit.skt.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.pritedex.base.activity.JJCropImageActivity
import com.pritedex.base.adapter.list.VbAdapter
import com.pritedex.base.jk.OnSimpleListener
import com.pritedex.base.util.FileUtil
import com.pritedex.base.util.ImageUtil
import com.pritedex.base.util.UIHelper
import com.pritedex.base.util.choose.ChooseParam
import com.pritedex.base.util.choose.JJChooseMediaActivity
import com.pritedex.base.util.choose.JJChooseMediaInfo
import com.pritedex.glide.GlideUtil
import com.pritedex.kotlin.onClickNoMul
import com.lansosdk.box.ExtractVideoFrame
import com.lansosdk.box.LSOAsset
import com.lansosdk.box.LSOLayer
import com.lansosdk.box.OnAddAssetProgressListener
import com.lansosdk.self.tools.listener.OnGetImgListener
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.weldarel.mylibrary.ext.dp2px
import com.weldarel.mylibrary.ext.getColor
import com.video.edit.skt.R
import com.video.edit.skt.config.FileConfig
import com.video.edit.skt.databinding.ActivityCoverDesignSingleBinding
import com.video.edit.skt.databinding.ItemThumbBinding
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.util.UIUtil

import java.io.File

class CoverDesignSingleActivity : MyBaseVbActivity<ActivityCoverDesignSingleBinding>() {

    companion object {
        /**
         * Starts this screen; the media info must be Serializable because initView reads it back
         * with getSerializableExtra under the same key.
         */
        fun launch(mActivity: FragmentActivity, videoInfo: JJChooseMediaInfo) {
            val intent = Intent(mActivity, CoverDesignSingleActivity::class.java)
            intent.putExtra("videoInfo", videoInfo)
            mActivity.startActivity(intent)
        }
    }

    private lateinit var videoInfo: JJChooseMediaInfo
    /**
     * Shared by the adapter and the frame extractor; frames are only ever appended, so an index
     * into it stays valid once set.
     */
    private val thumbBitmapList = mutableListOf<Bitmap>()
    private var currentThumbPath: String? = null
    /**
     * Index of the highlighted frame in the strip, or -1 when none is highlighted, for example
     * after an album image was chosen.
     */
    private var currentThumbIndex = -1
    /**
     * Last frame picked from the video; unlike currentThumbIndex it is not reset by an album pick,
     * so switching back to the frame tab can restore it.
     */
    private var currentVideoThumbIndex = -1
    /**
     * The cover layer now in the player; it is replaced only after a new insert completes.
     */
    private var thumbLayer: LSOLayer? = null

    override fun initView(savedInstanceState: Bundle?) {

        videoInfo = intent.getSerializableExtra("videoInfo") as JJChooseMediaInfo

        // Height divided by width; a 1080x1920 video gives about 1.78. It is used as the crop
        // aspect and to size thumbnails, and falls back to 0 when the width is unknown.
        val heightOfWidth = if (videoInfo.width > 0) {
            videoInfo.height * 1f / videoInfo.width
        } else {
            0f
        }

        initThumbList()

        UIHelper.showLog(TAG, "videoInfo width = ${videoInfo.width},height = ${videoInfo.height},duration = ${videoInfo.duration}")
        setViewHeightOfWidth(mBind.image)

        UIHelper.showLog(TAG, "heightOfWidth = $heightOfWidth")

        // An album image is cropped to the video's aspect before it becomes the cover, so it fills
        // the same frame as a video frame would.
        mBind.btnAlbum.onClickNoMul {
            JJChooseMediaActivity.launch(
                mActivity,
                ChooseParam()
                    .setChooseType(0)
                    .setOnSingleSelectCallback { imageInfo ->
                        JJCropImageActivity.launch(
                            mActivity,
                            imageInfo.path,
                            cacheDir.absolutePath,
                            ImageUtil.instance().imageJpgName,
                            heightOfWidth
                        ) { path ->
                            onSelectThumb(path)
                        }
                    }
            )
        }

        // Frames are extracted only after the player has prepared the video; if preparing fails or
        // yields no layers, the strip stays empty.
        initVideo {
            getBitmap(videoInfo.path, heightOfWidth)
        }

        // index 0: thumbnails taken from the video, index 1: local image
        mBind.groupLayout.setOnSelectListener { checkedId ->
            mBind.thumbListRv.visibility = if (checkedId == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            mBind.localLayout.visibility = if (checkedId == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Re-applies the remembered choice of the tab just opened, so switching tabs also
            // switches which image the player uses as cover.
            if (checkedId == 0) {
                if (currentVideoThumbIndex >= 0) {
                    onSelectThumb(currentVideoThumbIndex)
                }
            } else {
                if (!currentThumbPath.isNullOrEmpty()) {
                    onSelectThumb(currentThumbPath!!)
                }
            }
        }

        // Starts on the video-frame tab.
        mBind.groupLayout.check(0, true)
    }

    private fun initVideo(onPrepareListener: OnSimpleListener) {

        val assetList = mutableListOf<LSOAsset>()
        assetList.add(LSOAsset(videoInfo.path))
        // The player is created with the video as its only asset; the cover image is inserted in
        // front of it later.
        mBind.editPlayer.onCreateAsync(assetList) {
            try {
                mBind.editPlayer.prepareConcatAssets(object : OnAddAssetProgressListener {
                    override fun onAddAssetProgress(
                        nowPercent: Int,
                        nowLoading: Int,
                        totalLoading: Int
                    ) {
                        UIHelper.showLog(
                            TAG,
                            "onCreateAsync prepareConcatAssets onAddAssetProgress $nowPercent"
                        )
                    }

                    override fun onAddAssetCompleted(
                        layers: MutableList<LSOLayer>?,
                        b: Boolean
                    ) {
                        UIHelper.showLog(
                            TAG,
                            "onCreateAsync prepareConcatAssets onAddAssetCompleted $layers"
                        )
                        // With no layers, preview is not started and onPrepareListener is never
                        // called.
                        if (layers.isNullOrEmpty()) {
                            return
                        }
                        mBind.editPlayer.startPreview(true)
                        onPrepareListener.onListen()
                    }

                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Hides any progress dialog left open by an export, so a failed save does not leave the
        // dialog on screen.
        mBind.editPlayer.setOnErrorListener { errorCode ->
            UIHelper.showLog(TAG, "onError $errorCode")
            UIHelper.showToastShort("遇到错误，请重试")
            hideProgressDialog()
        }

        mBind.editPlayer.setOnExportProgressListener { l, i ->
            UIHelper.showLog(TAG, "onExportProgress l = $l,i = $i")
            setProgressDialogProgress(i)
        }

        mBind.editPlayer.setOnExportCompletedListener { outVideoPath ->
            UIHelper.showLog(TAG, "onExportCompleted $outVideoPath")
            // The output keeps its file name but is copied into FileConfig.CAMERA. The success
            // toast is shown only if the copy works, while the dialog is hidden either way.
            val copyPath = File(FileConfig.CAMERA, File(outVideoPath).name)
            val success = FileUtil.copyFile(outVideoPath, copyPath.absolutePath)
            if (success) {
                UIHelper.showToastShort("成功保存到相册")
            }
            hideProgressDialog()
        }
    }

    private fun initThumbList() {
        UIHelper.initRecyclerViewH(mActivity, mBind.thumbListRv)
        // The adapter wraps thumbBitmapList itself, so items added later only need
        // notifyItemInserted.
        mBind.thumbListRv.adapter =
            object : VbAdapter<Bitmap, ItemThumbBinding>(thumbBitmapList) {
                override fun onBindViewHolder(
                    h: RecyclerView.ViewHolder,
                    vb: ItemThumbBinding,
                    d: Bitmap,
                    position: Int
                ) {
                    UIHelper.showLog(TAG, "onBindViewHolder $position")
                    setViewHeightOfWidth(vb.image)
                    vb.image.setImageBitmap(d)
                    vb.image.onClickNoMul {
                        // Reads adapterPosition when the click happens rather than keeping the
                        // position from bind time.
                        onSelectThumb(h.adapterPosition)
                    }

                    // The highlight depends only on currentThumbIndex, which is why selection
                    // changes call notifyItemChanged on both the old and the new index.
                    if (currentThumbIndex == position) {
                        vb.selectLayout.visibility = View.VISIBLE
                    } else {
                        vb.selectLayout.visibility = View.GONE
                    }
                }
            }
    }

    private fun setViewHeightOfWidth(v: View) {
        // Gives the view the video's shape through a ConstraintLayout ratio, for example
        // "1080:1920". Views with other layout params or an unknown size are left as they are.
        if (videoInfo.width > 0 && videoInfo.height > 0) {
            v.layoutParams?.let { lp ->
                if (lp is ConstraintLayout.LayoutParams) {
                    lp.dimensionRatio =
                        videoInfo.width.toString() + ":" + videoInfo.height
                    v.layoutParams = lp
                }
            }
        }
    }

    private fun getBitmap(videoPath: String?, heightOfWidth: Float) {
        // The width is fixed at 340 and the height follows the aspect. The 1.78 example gives 340
        // * 1.78 = 604, which is also the fallback height.
        var width = 340
        var height = if (heightOfWidth > 0) {
            (width * heightOfWidth).toInt()
        } else {
            604
        }

        // One frame per 1000 units of duration, so 7500 gives 7. A duration of 2500 gives 2 and is
        // raised to the minimum of 4, and an unknown duration uses 12.
        var thumbCount = if (videoInfo.duration > 0) {
            (videoInfo.duration / 1000).toInt()
        } else {
            12
        }

        if (thumbCount < 4) {
            thumbCount = 4
        }

        UIHelper.showLog(TAG, "getBitmap width = $width,height = $height,thumbCount = $thumbCount")
        UIUtil.getVideoThumbList(
            mActivity,
            Uri.parse(videoPath),
            thumbCount,
            0L,
            0L,
            width,
            height,
            object : OnGetImgListener {

                private var isFirst = true

                override fun onExtractBitmap(bitmap: Bitmap?, l: Long) {
                    // Skips frames that arrive when the strip has no adapter.
                    if (mBind.thumbListRv.adapter == null) {
                        return
                    }

                    UIHelper.showLog(
                        TAG,
                        "onExtractBitmap $bitmap ${bitmap?.width} ${bitmap?.height}"
                    )
                    if (bitmap != null) {
                        thumbBitmapList.add(bitmap)
                        mBind.thumbListRv.adapter?.notifyItemInserted(thumbBitmapList.size - 1)
                        // The first frame to arrive becomes the cover at once instead of waiting
                        // for the whole extraction.
                        if (isFirst) {
                            isFirst = false
                            onSelectThumb(0)
                        }
                    }
                }

                override fun onError(s: String?) {
                    UIHelper.showLog(TAG, "onError $s")
                    UIHelper.showToastShort(s)
                }

                override fun onCompleted(extractVideoFrame: ExtractVideoFrame?) {
                    UIHelper.showLog(TAG, "onCompleted thumbBitmapList.size = ${thumbBitmapList.size}")
                    if (thumbBitmapList.size > 0 && currentVideoThumbIndex < 0 && currentThumbPath.isNullOrEmpty()) {
                        // Selects frame 0 at the end only if no frame or album image has been
                        // chosen yet, so a choice the user made is kept.
                        onSelectThumb(0)
                    }
                }
            })
    }

    private fun onSelectThumb(thumbIndex: Int) {
        // Choosing the highlighted frame again does nothing, which avoids inserting the same cover
        // twice.
        if (currentThumbIndex == thumbIndex) {
            return
        }
        val lastThumbIndex = currentThumbIndex
        currentThumbIndex = thumbIndex
        currentVideoThumbIndex = thumbIndex
        if (lastThumbIndex >= 0) {
            mBind.thumbListRv.adapter?.notifyItemChanged(lastThumbIndex)
        }
        mBind.thumbListRv.adapter?.notifyItemChanged(currentThumbIndex)

        // The range check guards against an index beyond the frames extracted so far; the
        // highlight is updated even then.
        if (thumbIndex >= 0 && thumbIndex < thumbBitmapList.size) {
            val bitmap = thumbBitmapList[thumbIndex]
            mBind.image.setImageBitmap(bitmap)
            onAddThumbBitmap(bitmap)
        }
    }

    private fun onSelectThumb(thumbPath: String) {
        // The path is stored before the image loads, so returning to the album tab reuses it.
        currentThumbPath = thumbPath
        GlideUtil.instance().getImageBitmap(mActivity, thumbPath) { bitmap ->
            mBind.image.setImageBitmap(bitmap)
            val lastThumbIndex = currentThumbIndex
            // Clears the strip's highlight but not currentVideoThumbIndex. Going back to the frame
            // tab then calls onSelectThumb with an index that differs from -1, so it is not
            // skipped.
            currentThumbIndex = -1
            if (lastThumbIndex >= 0) {
                mBind.thumbListRv.adapter?.notifyItemChanged(lastThumbIndex)
            }
            onAddThumbBitmap(bitmap)
        }
    }

    // Puts the cover image in front of the video, shown for 500 ms
    private fun onAddThumbBitmap(bitmap: Bitmap) {

        UIHelper.showLog(TAG, "onAddThumbBitmap insertConcatAssetWithTime")
        // The old cover layer is removed once the new one is in place so that only one cover stays
        // in front of the video.

        val assetList = mutableListOf<LSOAsset>()
        assetList.add(LSOAsset(bitmap))
        mBind.editPlayer.insertConcatAssetWithTime(assetList,
            0L, object : OnAddAssetProgressListener {
                override fun onAddAssetProgress(nowPercent: Int, nowLoading: Int, totalLoading: Int) {
                }

                override fun onAddAssetCompleted(layers: MutableList<LSOLayer>?, b: Boolean) {
                    if (layers.isNullOrEmpty()) {
                        return
                    }
                    thumbLayer?.let {
                        mBind.editPlayer.removeLayerAsync(it)
                    }
                    // The newest cover is taken to be the last layer returned.
                    thumbLayer = layers[layers.size - 1]
                    thumbLayer?.setDisplayDurationUs(UIHelper.timeMs2Us(500L))
                }
            })

    }

    override fun initTitle(): IncludeBaseTitleBinding {
        // Builds the save button that is placed on the right of the title bar.
        val titleRight = TextView(mActivity).apply {
            text = "保存"
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            setPadding(dp2px(10f), dp2px(3f), dp2px(10f), dp2px(3f))
            setTextColor(getColor(R.color.white))
            setBackgroundResource(R.drawable.btn_key_conner_15)
            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.gravity = Gravity.CENTER
            val leftRightMargin = dp2px(13f)
            lp.rightMargin = leftRightMargin
            lp.leftMargin = leftRightMargin
            layoutParams = lp
        }

        // Export starts before the dialog opens. The dialog's progress is driven by the export
        // progress listener set in initVideo.
        return createTitle(titleName = "封面制作", vbRight = titleRight) { _ ->
            mBind.editPlayer.startExport()

            showProgressDialog("保存中...")
            setProgressDialogCancelListener {
                // Cancelling the dialog stops only an export that is still running, so cancelling
                // after it finishes has no effect on the player.
                if (mBind.editPlayer.isExporting) {
                    mBind.editPlayer.cancelExport()
                    UIHelper.showToastShort("取消保存")
                }
            }
        }
    }

}
