/*
 * Lets the user pick a cover bitmap for a set of videos. The bitmap can be a frame extracted from
 * the videos or an album picture cropped to the first video's aspect ratio. launch stores the
 * caller's listener in the companion and passes the paths as an extra. initView reads media info
 * for each path and requests frames, which collect in thumbBitmapList and are shown by the
 * RecyclerView. Both kinds of selection end in onAddThumbBitmap, which keeps the bitmap in
 * resultBitmap, and the title's confirm button hands that bitmap to the stored listener and closes
 * the screen.
 */
package com.video.edit.skt.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.pritedex.base.activity.JJCropImageActivity
import com.pritedex.base.adapter.list.VbAdapter
import com.pritedex.base.jk.OnListener
import com.pritedex.base.util.ImageUtil
import com.pritedex.base.util.UIHelper
import com.pritedex.base.util.choose.ChooseParam
import com.pritedex.base.util.choose.JJChooseMediaActivity
import com.pritedex.glide.GlideUtil
import com.pritedex.kotlin.onClickNoMul
import com.bridatix.common.bean.MediaBean
import com.lansosdk.box.ExtractVideoFrame
import com.lansosdk.self.tools.listener.OnGetImgListener
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.weldarel.mylibrary.ext.dp2px
import com.weldarel.mylibrary.ext.getColor
import com.video.edit.skt.R
import com.video.edit.skt.databinding.ActivityCoverChooseBinding
import com.video.edit.skt.databinding.ItemThumbBinding
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.util.UIUtil

class CoverChooseActivity : MyBaseVbActivity<ActivityCoverChooseBinding>() {
    /**
     * Frames from all videos in arrival order; the adapter wraps this same list, so adding here
     * and notifying inserts is what shows new items.
     */
    private val thumbBitmapList: MutableList<Bitmap> = mutableListOf()
    private val mediaList = ArrayList<MediaBean>()

    private lateinit var videoList: ArrayList<String>
    /**
     * First video whose media info could be read; its size sets the extraction size and every
     * preview's ratio.
     */
    private var firstVideoMedia: MediaBean? = null
    /**
     * Height over width of the first readable video, e.g. 1080 wide and 1920 tall gives about
     * 1.78; it is passed to the crop screen and stays 0 if no video resolves.
     */
    private var heightOfWidth = 0f
    /**
     * Highlighted row in the frame list, or -1 when no row is highlighted, including after an
     * album picture is shown.
     */
    private var currentThumbIndex = -1
    private var currentThumbPath: String? = null
    /**
     * Last frame picked from the list; an album pick does not clear it, so returning to the frame
     * tab can restore it.
     */
    private var currentVideoThumbIndex = -1

    /**
     * Bitmap the confirm button delivers; null until a frame or album picture has been shown.
     */
    private var resultBitmap: Bitmap? = null

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra makes this non-null cast throw; launch always puts an ArrayList<String>
        // here.
        videoList = intent.getSerializableExtra("videoList") as ArrayList<String>
        // Paths whose media info can't be read are skipped, so mediaList can be shorter than
        // videoList.
        videoList.forEach { videoPath ->
            val mediaBean = UIUtil.getVideoMediaBean(mActivity, videoPath)
            if (mediaBean != null) {
                mediaList.add(mediaBean)
                if (heightOfWidth == 0f) {
                    heightOfWidth = mediaBean.height * 1f / mediaBean.width
                }
                if (firstVideoMedia == null) {
                    firstVideoMedia = mediaBean
                }
                // getBitmap reads firstVideoMedia with !!, so it must run after firstVideoMedia is
                // set just above.
                getBitmap(mediaBean)
            }
        }
        initThumbList()
        // Does nothing to the preview if no video resolved, since firstVideoMedia is then null.
        setViewHeightOfWidth(mBind.image)

        mBind.btnAlbum.onClickNoMul {
            // The chosen picture is cropped at heightOfWidth into the cache dir, and the cropped
            // path then becomes the current cover.
            ChooseParam()
                .setChooseType(0)
                .setOnSingleSelectCallback { mediaBean ->
                    JJCropImageActivity.launch(
                        mActivity,
                        mediaBean.path,
                        cacheDir.absolutePath,
                        ImageUtil.instance().imageJpgName,
                        heightOfWidth
                    ) { cropPath ->
                        onSelectThumb(cropPath)
                    }
                }.let {
                    JJChooseMediaActivity.launch(
                        mActivity, it
                    )
                }
        }

        // Position 0 shows the frame list and position 1 the album area; switching reapplies that
        // tab's last pick so the preview and resultBitmap match the visible tab.
        mBind.groupLayout.setOnSelectListener { position ->
            mBind.thumbListRv.visibility = if (position == 0) View.VISIBLE else View.GONE
            mBind.localLayout.visibility = if (position == 1) View.VISIBLE else View.GONE

            if (position == 0) {
                if (currentVideoThumbIndex >= 0) {
                    // This returns early when the frame is still highlighted, which only happens
                    // when no album pick has cleared currentThumbIndex, so the preview already
                    // shows that frame.
                    onSelectThumb(currentVideoThumbIndex)
                }
            } else {
                if (!TextUtils.isEmpty(currentThumbPath)) {
                    onSelectThumb(currentThumbPath!!)
                }
            }
        }

        mBind.groupLayout.check(0, true)
    }

    private fun initThumbList() {
        UIHelper.initRecyclerViewH(
            mActivity, mBind.thumbListRv
        )

        mBind.thumbListRv.adapter = object : VbAdapter<Bitmap, ItemThumbBinding>(
            thumbBitmapList,
        ) {
            override fun onBindViewHolder(
                h: RecyclerView.ViewHolder,
                vb: ItemThumbBinding,
                d: Bitmap,
                position: Int,
            ) {
                UIHelper.showLog(TAG, "onBindViewHolder $position")
                setViewHeightOfWidth(vb.image)
                vb.image.setImageBitmap(d)
                vb.image.onClickNoMul {
                    // adapterPosition is read at click time rather than using the bound position,
                    // so the index stays correct after later inserts.
                    onSelectThumb(h.adapterPosition)
                }

                // Only the row at currentThumbIndex shows the overlay; onSelectThumb notifies both
                // the old row and the new row so that both rebind.
                if (currentThumbIndex == position) {
                    vb.selectLayout.visibility = View.VISIBLE
                } else {
                    vb.selectLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only acts on children of a ConstraintLayout; the ratio is written as "width:height", e.g.
     * "1920:1080".
     */
    private fun setViewHeightOfWidth(v: View) {
        val layoutParams = v.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            firstVideoMedia?.let { mediaBean ->
                layoutParams.dimensionRatio =
                    "${mediaBean.width}:${mediaBean.height}"
                v.layoutParams = layoutParams
            }
        }
    }

    /**
     * Requests frames for one video at the first video's size, so all frames share one size and
     * ratio.
     */
    private fun getBitmap(
        mediaBean: MediaBean
    ) {
        val outputVideoW = firstVideoMedia!!.width
        val outputVideoH = firstVideoMedia!!.height
        // Duration over 1000, e.g. 7500 gives 7 frames and 2500 gives 2, which is raised to 4; a
        // non-positive duration uses 12.
        var thumbCount = if (mediaBean.duration > 0) {
            (mediaBean.duration / 1000).toInt()
        } else {
            12
        }
        if (thumbCount < 4) {
            thumbCount = 4
        }
        UIHelper.showLog(
            TAG, "getBitmap width = $outputVideoW,height = $outputVideoH,thumbCount = $thumbCount"
        )
        UIUtil.getVideoThumbList(
            mActivity,
            Uri.parse(mediaBean.path),
            thumbCount,
            0,
            0,
            outputVideoW,
            outputVideoH,
            object : OnGetImgListener {
                // Each video gets its own listener and flag, so the first frame of every video
                // calls onSelectThumb(0) only while nothing has been chosen yet.
                var isFirst = true

                override fun onExtractBitmap(bitmap: Bitmap?, time: Long) {
                    // Frames delivered before initThumbList has set the adapter are dropped and
                    // never enter the list.
                    if (mBind.thumbListRv.adapter == null) {
                        return
                    }
                    UIHelper.showLog(
                        TAG, "onExtractBitmap $bitmap ${bitmap?.width} ${bitmap?.height}"
                    )
                    if (bitmap != null) {
                        thumbBitmapList.add(bitmap)
                        mBind.thumbListRv.adapter!!.notifyItemInserted(thumbBitmapList.size - 1)
                        if (isFirst) {
                            isFirst = false
                            // Selecting at the first frame fills the preview and resultBitmap as
                            // soon as any frame exists.
                            if (resultBitmap == null) onSelectThumb(0)
                        }
                    }
                }

                override fun onError(error: String?) {
                    UIHelper.showLog(TAG, "onError $error")
                    UIHelper.showToastShort(error)
                }

                override fun onCompleted(videoFrame: ExtractVideoFrame?) {
                    UIHelper.showLog(TAG, "onCompleted thumbBitmapList.size = ${thumbBitmapList.size}")
                    if (thumbBitmapList.size > 0 && resultBitmap == null) {
                        // This does nothing if index 0 is already current, because of the equality
                        // check in onSelectThumb.
                        onSelectThumb(0)
                    }
                }
            })
    }

    /**
     * Returns at once if the index is already current; otherwise it sets both indexes and
     * refreshes the old and new rows. It previews only an index inside the list, so an
     * out-of-range value changes state without touching the preview.
     */
    private fun onSelectThumb(thumbIndex: Int) {
        val lastThumbIndex = currentThumbIndex
        if (lastThumbIndex == thumbIndex) return
        currentThumbIndex = thumbIndex
        currentVideoThumbIndex = thumbIndex
        if (lastThumbIndex >= 0) {
            mBind.thumbListRv.adapter?.notifyItemChanged(lastThumbIndex)
        }
        mBind.thumbListRv.adapter?.notifyItemChanged(currentThumbIndex)
        if (thumbIndex >= 0 && thumbIndex < thumbBitmapList.size) {
            val bitmap = thumbBitmapList[thumbIndex]
            mBind.image.setImageBitmap(bitmap)
            onAddThumbBitmap(bitmap)
        }
    }

    /**
     * Loads the picture asynchronously, and only the callback sets the preview and clears the row
     * highlight. currentVideoThumbIndex is kept so the frame tab can restore it.
     */
    private fun onSelectThumb(thumbPath: String) {
        currentThumbPath = thumbPath
        GlideUtil.instance().getImageBitmap(mActivity, thumbPath) {
            mBind.image.setImageBitmap(it)
            val lastCurrentThumbIndex = currentThumbIndex
            currentThumbIndex = -1
            if (lastCurrentThumbIndex >= 0) {
                mBind.thumbListRv.adapter?.notifyItemChanged(lastCurrentThumbIndex)
            }
            onAddThumbBitmap(it)
        }
    }

    /**
     * Only records the bitmap; the confirm button reads it later.
     */
    private fun onAddThumbBitmap(bitmap: Bitmap) {
        UIHelper.showLog(TAG, "onAddThumbBitmap insertConcatAssetWithTime")
        resultBitmap = bitmap

    }

    override fun initTitle(): IncludeBaseTitleBinding {
        return createTitle(
            title = "选择封面",
            rightLay = TextView(mActivity).apply {
                text = "确定"
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                setPadding(10f.dp2px(), 3f.dp2px(), 10f.dp2px(), 3f.dp2px())
                setTextColor(R.color.white.getColor())
                setBackgroundResource(R.drawable.btn_key_conner_15)
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                    rightMargin = 13f.dp2px()
                    leftMargin = 13f.dp2px()
                }
            }
        ) {
            // The local copy allows the null check to smart-cast, since the property is a mutable
            // var.
            val resultBitmap = resultBitmap
            if (resultBitmap == null) {
                // With nothing chosen, a toast is shown and the screen stays open.
                UIHelper.showToastShort("请先选择封面哦")
            } else {
                onListener?.onListen(resultBitmap)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            onListener = null
        }
    }

    companion object {
        /**
         * Held in the companion, so it is shared by all instances, is replaced by each launch and
         * is cleared when the screen finishes.
         */
        private var onListener: OnListener<Bitmap>? = null

        fun launch(
            mActivity: FragmentActivity, videoList: ArrayList<String>, onListener: OnListener<Bitmap>
        ) {
            // Stored before startActivity so that the listener is set by the time the user can
            // confirm.
            Companion.onListener = onListener
            mActivity.startActivity(
                Intent(mActivity, CoverChooseActivity::class.java).apply {
                    putExtra("videoList", videoList)
                }
            )
        }
    }
}
