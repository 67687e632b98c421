/*
 * Shows three images passed in by the launching screen and lets the user link a video from the
 * media chooser to each of the three slots. Pressing save processes slots 0, 1 and 2 strictly one
 * after another. A slot without a video has its image copied into the camera folder. A slot with a
 * video is concatenated as image followed by video in the single editor player, exported, and the
 * result copied into the camera folder. The videoPaths array is filled by chooser callbacks and
 * read by doSave and onBackPressed.
 */
package com.video.edit.skt.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.pritedex.base.jk.OnListener
import com.pritedex.base.jk.OnSimpleListener
import com.pritedex.base.util.FileUtil
import com.pritedex.base.util.ImageUtil
import com.pritedex.base.util.UIHelper
import com.pritedex.base.util.choose.ChooseParam
import com.pritedex.base.util.choose.JJChooseMediaActivity
import com.pritedex.glide.GlideUtil
import com.pritedex.kotlin.onClickNoMul
import com.lansosdk.box.LSOAsset
import com.lansosdk.box.LSOLayer
import com.lansosdk.box.OnAddAssetProgressListener
import com.lansosdk.videoeditor.LanSoEditor
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.video.edit.skt.config.FileConfig
import com.video.edit.skt.databinding.ActivityCoverDesignThreeBinding
import com.video.edit.skt.ui.base.MyBaseVbActivity
import java.io.File

/**
 * 文件描述：三联封面页面
 */
class CoverDesignThreeActivity : MyBaseVbActivity<ActivityCoverDesignThreeBinding>() {
    companion object {
        /**
         * The array must hold at least three paths, because initView reads indices 0 to 2 without
         * checking the length.
         */
        fun launch(mActivity: FragmentActivity, imagePaths: Array<String>) {
            val intent = Intent(mActivity, CoverDesignThreeActivity::class.java)
            intent.putExtra("imagePaths", imagePaths)
            mActivity.startActivity(intent)
        }
    }

    private lateinit var imagePaths: Array<String>
    /**
     * An empty string marks a slot with no linked video; doSave and onBackPressed both test each
     * entry for emptiness.
     */
    private val videoPaths = arrayOf("", "", "")

    override fun initView(savedInstanceState: Bundle?) {
        // The `!!` throws if the activity was started without the "imagePaths" extra, so launch
        // should be the only entry point.
        imagePaths = intent.getStringArrayExtra("imagePaths")!!
        UIHelper.showLog(TAG, "imagePaths = $imagePaths")

        GlideUtil.instance().setDefaultImage(mActivity, imagePaths[0], mBind.image1)
        GlideUtil.instance().setDefaultImage(mActivity, imagePaths[1], mBind.image2)
        GlideUtil.instance().setDefaultImage(mActivity, imagePaths[2], mBind.image3)

        mBind.relation1.onClickNoMul {
            // Each selection overwrites the slot's path, so choosing again replaces the earlier
            // video; the button text and selected state only ever move to the linked form.
            ChooseParam()
                .setChooseType(1)
                .setOnSingleSelectCallback { info ->
                    videoPaths[0] = info.path
                    mBind.relation1.text = "已关联"
                    mBind.relation1.isSelected = true
                }
                .let { param -> JJChooseMediaActivity.launch(mActivity, param) }
        }
        mBind.relation2.onClickNoMul {
            ChooseParam()
                .setChooseType(1)
                .setOnSingleSelectCallback { info ->
                    videoPaths[1] = info.path
                    mBind.relation2.text = "已关联"
                    mBind.relation2.isSelected = true
                }
                .let { param -> JJChooseMediaActivity.launch(mActivity, param) }

        }
        mBind.relation3.onClickNoMul {
            ChooseParam()
                .setChooseType(1)
                .setOnSingleSelectCallback { info ->
                    videoPaths[2] = info.path
                    mBind.relation3.text = "已关联"
                    mBind.relation3.isSelected = true
                }
                .let { param -> JJChooseMediaActivity.launch(mActivity, param) }

        }

        // Each slot starts only from the previous slot's success listener, so the shared editor
        // player handles one export at a time. If an export errors or its copy returns false, that
        // listener is never called, the later slots are skipped and the final toast does not
        // appear.
        mBind.btnSave.onClickNoMul {
            doSave(0) {
                doSave(1) {
                    doSave(2) {
                        UIHelper.showToastShort("已全部保存到相册")
                    }
                }
            }
        }
    }

    /**保存一条数据*/
    private fun doSave(position: Int, onSaveSuccessListener: OnSimpleListener) {
        val videoPath = videoPaths[position]
        val imagePath = imagePaths[position]
        // In the image-only branch the success listener runs directly, so the next slot starts
        // synchronously inside this call.
        if (TextUtils.isEmpty(videoPath)) {
            FileUtil.copyFile(
                imagePath,
                File(FileConfig.CAMERA, "$position-${ImageUtil.instance().imageJpgName}").absolutePath
            )
            // doSave for later slots can be reached from editor callbacks, so label updates are
            // posted to the UI thread.
            runOnUiThread {
                when (position) {
                    0 -> mBind.tip1.text = "已生成"
                    1 -> mBind.tip2.text = "已生成"
                    2 -> mBind.tip3.text = "已生成"
                }
            }
            onSaveSuccessListener.onListen()
        } else {
            initVideo(
                videoPath,
                imagePath,
                onSaveSuccessListener = {
                    runOnUiThread {
                        when (position) {
                            0 -> mBind.tip1.text = "已生成"
                            1 -> mBind.tip2.text = "已生成"
                            2 -> mBind.tip3.text = "已生成"
                        }
                    }
                    onSaveSuccessListener.onListen()
                },
                onProgressListener = { progress ->
                    runOnUiThread {
                        when (position) {
                            0 -> mBind.tip1.text = "正在生成${progress}%"
                            1 -> mBind.tip2.text = "正在生成${progress}%"
                            2 -> mBind.tip3.text = "正在生成${progress}%"
                        }
                    }
                }
            )
        }
    }

    private fun initVideo(
        videoPath: String, imagePath: String,
        onSaveSuccessListener: OnSimpleListener, onProgressListener: OnListener<Int>
    ) {
        // Order matters here: the image goes first and the video second, so layer 0 in
        // onAddAssetCompleted is the image that onAfterAddLayer adjusts.
        val list = arrayListOf<LSOAsset>()
        list.add(LSOAsset(imagePath))
        list.add(LSOAsset(videoPath))
        // If the player still holds concat assets from the previous slot, it is released before
        // loading this slot's pair.
        if (mBind.editPlayer.isHasSetConcatAsset) {
            mBind.editPlayer.release()
        }
        mBind.editPlayer.onCreateAsync(list) {
            try {
                mBind.editPlayer.prepareConcatAssets(object : OnAddAssetProgressListener {
                    override fun onAddAssetProgress(nowPercent: Int, nowLoading: Int, totalLoading: Int) {
                        UIHelper.showLog(TAG, "onCreateAsync prepareConcatAssets onAddAssetProgress $nowPercent")
                    }

                    override fun onAddAssetCompleted(list: List<LSOLayer>, b: Boolean) {
                        UIHelper.showLog(TAG, "onCreateAsync prepareConcatAssets onAddAssetCompleted $list")
                        onAfterAddLayer(list)//在onAfterAddLayer中去设置一些效果
                        // Export is started only after the layers exist and the image duration has
                        // been set, so the setting is part of the exported file.
                        mBind.editPlayer.startPreview(true)
                        mBind.editPlayer.startExport()
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    UIHelper.showToastShort("执行失败，请重试")
                    hideProgressDialog()
                }
            }
        }
        // These listeners are registered on every initVideo call and capture this slot's
        // callbacks.
        mBind.editPlayer.setOnErrorListener { errorCode ->
            UIHelper.showLog(TAG, "onError $errorCode")
            UIHelper.showToastShort("执行失败，请重试")
            // The error path only informs the user. It never calls onSaveSuccessListener, which
            // ends the save chain at this slot.
            hideProgressDialog()
        }
        //导出进度
        mBind.editPlayer.setOnExportProgressListener { l, i ->
            UIHelper.showLog(TAG, "onExportProgress l = $l,i = $i")
            // The second export-progress value is forwarded as the percentage shown in the slot's
            // "正在生成" label.
            onProgressListener.onListen(i)
        }
        mBind.editPlayer.setOnExportCompletedListener { outVideoPath ->
            UIHelper.showLog(TAG, "onExportCompleted $outVideoPath")
            val file = File(outVideoPath)
            // The exported file keeps its own name inside the camera folder. The slot counts as
            // done only when the copy reports true.
            if (FileUtil.copyFile(outVideoPath, File(FileConfig.CAMERA, file.name).absolutePath)) {
                onSaveSuccessListener.onListen()
            }
        }
    }

    fun onAfterAddLayer(list: List<LSOLayer>?) {
        // A null or empty layer list leaves the composition unchanged.
        if (list.isNullOrEmpty()) {
            return
        }
        list[0].displayDurationUs = UIHelper.timeMs2Us(500L)//设置第一个图片显示时间为0.5秒
    }

    override fun initTitle(): IncludeBaseTitleBinding {
        return createTitle("三联封面")
    }

    override fun onBackPressed() {
        var isEd = false
        // map is used only for its side effect: isEd becomes true when at least one slot has a
        // linked video.
        videoPaths.map { s -> if (!TextUtils.isEmpty(s)) isEd = true }
        if (isEd) {
            // When a video was linked and the editor request object exists, leaving goes through
            // onVideoEditExit, whose callback finishes via super.onBackPressed. In every other
            // case, back proceeds at once.
            if (LanSoEditor.bridaTixRequest != null) {
                LanSoEditor.bridaTixRequest!!.onVideoEditExit(mActivity) {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }
}
