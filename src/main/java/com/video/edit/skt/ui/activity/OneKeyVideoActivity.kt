/*
 * Hosts a video editor fragment in the fl container and a horizontal list of templates loaded from
 * the server. When the editor reports a path, the container is hidden and a template preview is
 * attempted. Preview and export both need a path and a selected template. The template defaults to
 * the first list item and changes when a video-type item is tapped. Because of this, whichever of
 * the two arrives second starts the preview. Export first releases the preview and then composes
 * the path with the selected template.
 */
package com.video.edit.skt.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FragmentUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pritedex.base.util.UIHelper
import com.pritedex.glide.GlideUtil
import com.pritedex.kotlin.onClickNoMul
import com.bridatix.editvideo.PieceCallBack
import com.bridatix.editvideo.VideoEditorDemoFragment
import com.weldarel.mylibrary.ext.immer
import com.weldarel.mylibrary.ext.setNoDouble
import com.weldarel.mylibrary.ext.showGONE
import com.video.edit.skt.R
import com.video.edit.skt.databinding.ItemAeModelListDialogBinding
import com.video.edit.skt.http.get
import com.video.edit.skt.ui.ae.AeUtil
import com.video.edit.skt.ui.ae.bean.CustomVideoInfo
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.databinding.ActivityOneKeyVideoBinding

/**
 * @desc: 一键视频页面
 **/
class OneKeyVideoActivity : MyBaseVbActivity<ActivityOneKeyVideoBinding>(),
    AeUtil.OnAeListener {
    /**
     * This is set only by the editor fragment's success callback, and export and preview return
     * early while it is null.
     */
    private var videoPath: String? = null
    private var currentCustomVideoInfo: CustomVideoInfo? = null
    /**
     * This holds the selection indicator of the highlighted row, so that a new tap can clear it
     * directly without rebinding the list.
     */
    private var lastSelectedV: View? = null

    /**
     * 加载视频编辑界面Fragment
     */
    override fun initView(savedInstanceState: Bundle?) {
        immer(false, false, R.color.txt_black)
        val videoEditorDemoFragment = VideoEditorDemoFragment.loadFromFile("")
        videoEditorDemoFragment.setStateCallBack(object : PieceCallBack {
            override fun onSuccess(videoPath: String?) {
                this@OneKeyVideoActivity.videoPath = videoPath
                mBind.fl.showGONE()
                // If the template list has already bound its first row, this starts the preview
                // now; otherwise preview waits until a template is tapped.
                onAeSelected()
            }

            override fun onFail() {

            }
        })
        FragmentUtils.replace(
            supportFragmentManager,
            videoEditorDemoFragment,
            R.id.fl
        )

        mBind.export.setNoDouble {
            if (currentCustomVideoInfo == null) return@setNoDouble
            if (videoPath == null) return@setNoDouble
            // The preview is released before composing starts, so export never runs while the
            // preview is still active.
            mBind.aePreview.release()
            AeUtil.startCompose(
                this@OneKeyVideoActivity,
                videoPath!!,
                currentCustomVideoInfo!!
            )
        }

        mBind.back.setNoDouble {
            onBackPressed()
        }
    }


    /**
     * 开始预览
     */
    private fun onAeSelected() {
        // Both guards return silently, so calling this before the path or template exists is
        // harmless and does nothing.
        if (currentCustomVideoInfo == null) return
        if (videoPath == null) return
        AeUtil.startAePreview(
            mActivity, mBind.aePreview,
            videoPath!!,
            currentCustomVideoInfo!!, this@OneKeyVideoActivity
        )
    }

    override fun initData(tag: Any?) {
        super.initData(tag)
        get().getAeList(0, 100) {
            onSuccess {
                mBind.listRv.linear(RecyclerView.HORIZONTAL).setup {
                    addType<CustomVideoInfo>(R.layout.item_ae_model_list_dialog)
                    onBind {
                        val binding = ItemAeModelListDialogBinding.bind(itemView)
                        val info = getModel<CustomVideoInfo>()
                        // Binding position 0 sets the current template to the first model, so a
                        // template exists before any tap; this applies only while none is set yet.
                        if (modelPosition == 0 && currentCustomVideoInfo == null) currentCustomVideoInfo = info
                        GlideUtil.instance().setConnerImage(mActivity, info.thumb, binding.image, 6)
                        // The highlight compares ids rather than views, so recycled item views
                        // show the correct state.
                        binding.selectV.isSelected =
                            currentCustomVideoInfo != null && currentCustomVideoInfo!!.id == info.id
                        if (binding.selectV.isSelected) lastSelectedV = binding.selectV
                        itemView.onClickNoMul {
                            // Non-video templates show a toast and leave the current selection and
                            // preview unchanged.
                            if (!info.isVideoType()) {
                                UIHelper.showToastShort("该模板不适用，请选择别的模板哦")
                                return@onClickNoMul
                            }
                            currentCustomVideoInfo = info
                            // The previous indicator is cleared before this one is set, which
                            // keeps at most one row highlighted.
                            lastSelectedV?.isSelected = false
                            binding.selectV.isSelected = true
                            lastSelectedV = binding.selectV
                            onAeSelected()
                        }
                    }
                }.models = it
            }
        }
    }


    /**
     * These listener callbacks from AeUtil only show toasts and do not change the selection.
     */
    override fun onErrorPreview() {
        UIHelper.showToastShort("预览失败，请重试")
    }

    override fun startPreview() {
        UIHelper.showToastShort("开始预览")
    }

    override fun previewComplete() {
        UIHelper.showToastShort("预览结束")
    }
}
