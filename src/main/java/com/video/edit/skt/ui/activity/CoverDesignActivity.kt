/*
 * Runs two cover-making flows, one per button. Each opens JJChooseMediaActivity limited to one
 * pick. The single flow passes the picked item straight to CoverDesignSingleActivity. The three
 * flow first crops the pick to a fixed ratio, processes the cropped image through TaskManager and
 * hands the resulting string array to CoverDesignThreeActivity.
 */
package com.video.edit.skt.ui.activity

import android.os.Bundle
import com.pritedex.base.activity.JJCropImageActivity
import com.pritedex.base.util.ImageUtil
import com.pritedex.base.util.TaskManager
import com.pritedex.base.util.choose.ChooseParam
import com.pritedex.base.util.choose.JJChooseMediaActivity
import com.pritedex.glide.GlideUtil
import com.pritedex.kotlin.onClickNoMul
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.video.edit.skt.R
import com.video.edit.skt.databinding.ActivityCoverDesignBinding
import com.video.edit.skt.ui.base.MyBaseVbActivity

class CoverDesignActivity: MyBaseVbActivity<ActivityCoverDesignBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mBind.btnChooseVideo1.onClickNoMul {
            doSingle()
        }
        mBind.btnChooseVideo2.onClickNoMul {
            doThree()
        }
    }

    private fun doSingle(){
        // Uses choose type 1 with a one-item cap, and the selected item goes unchanged to
        // CoverDesignSingleActivity.
        JJChooseMediaActivity.launch(mActivity,ChooseParam().setChooseType(1)
            .setMaxCheckCount(1)
            .setOnSingleSelectCallback{
                CoverDesignSingleActivity.launch(mActivity, it)
            })
    }

    private fun doThree(){
        JJChooseMediaActivity.launch(mActivity,ChooseParam().setChooseType(0)
            .setMaxCheckCount(1)
            .setOnSingleSelectCallback{
                // thumb_default_size must read "width:height" with integer parts, or the index
                // access or toInt throws. The width is tripled so the crop box is as wide as three
                // default thumbnails; for example "16:9" gives 9 / 48 = 0.1875.
                val sizes = getString(R.string.thumb_default_size).split(":")
                val sizeY = sizes[1].toInt()
                val sizeX = sizes[0].toInt()*3
                //计算图片裁剪的比例，出来后就把比例固定死
                val ratio = sizeY*1f/ sizeX
                JJCropImageActivity.launch(mActivity,it.path,ratio){imagePath->
                    object : TaskManager<Array<String>>(){
                        override fun runOnBackgroundThread(): Array<String> {
                            val bitmap = GlideUtil.instance().getImageBitmap(mActivity, imagePath)
                            return ImageUtil.instance().cropImage(bitmap,3,1)
                        }

                        override fun runOnUIThread(result: Array<String>) {
                            CoverDesignThreeActivity.launch(mActivity,result)
                        }
                    }.start()
                }
            })
    }

    override fun initTitle(): IncludeBaseTitleBinding {
        return createTitle("封面制作")
    }
}
