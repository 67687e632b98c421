/*
 * Shows one poster passed in through launch and lets the user save its image. launch puts the
 * PosterListEntity into the intent as a Serializable extra under "data". initView reads that extra
 * back before anything else uses it, then loads the image with Glide and wires up the download
 * button. A download saves the image under FileConfig.CAMERA with a name taken from the current
 * time, and each outcome shows a short toast.
 */
package com.video.edit.skt.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.pritedex.base.jk.SimpleDownloadFileListen
import com.pritedex.base.util.UIHelper
import com.pritedex.base.util.download.DownloadManager
import com.pritedex.glide.GlideUtil
import com.pritedex.kotlin.onClickNoMul
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.video.edit.skt.config.FileConfig
import com.video.edit.skt.databinding.ActivityMyPosterDetailBinding
import com.video.edit.skt.http.entity.PosterListEntity
import com.video.edit.skt.ui.base.MyBaseVbActivity

class MyPosterDetailActivity : MyBaseVbActivity<ActivityMyPosterDetailBinding>() {
    /**
     * Set at the start of initView; reading it earlier throws because it is lateinit.
     */
    private lateinit var data : PosterListEntity

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra or a different type makes this cast throw, so launch is the way to
        // supply it.
        data = intent.getSerializableExtra("data") as PosterListEntity
        mBind.btnDownload.onClickNoMul{
            doDownload()
        }
        // Shows imageUrl in the image view; the same URL is the download source.
        GlideUtil.instance().setDefaultImage(mActivity,data.imageUrl,mBind.image,false)
    }

    override fun initTitle(): IncludeBaseTitleBinding {
        return createTitle("我的海报")
    }

    private fun doDownload(){
        // The file name is the current epoch milliseconds plus .png, for example
        // 1234567890123.png, so two downloads only share a name if they start in the same
        // millisecond.
        DownloadManager.instance().startDownload(data.imageUrl,
            FileConfig.CAMERA,"${System.currentTimeMillis()}.png",object : SimpleDownloadFileListen() {
                override fun onFinish(filePath: String?) {
                    // Each callback runs the base listener first and then shows its own short
                    // toast.
                    super.onFinish(filePath)
                    UIHelper.showToastShort("成功下载到相册")
                }

                override fun onFail(error: String?) {
                    super.onFail(error)
                    UIHelper.showToastShort("下载失败")
                }

                override fun onCancel() {
                    super.onCancel()
                    UIHelper.showToastShort("下载取消")
                }
        })
    }

    companion object{
        fun launch(mActivity: FragmentActivity,data : PosterListEntity){
            // Attaches the entity under the same "data" key that initView reads.
            mActivity.startActivity(Intent(mActivity, MyPosterDetailActivity::class.java).apply {
                putExtra("data",data)
            })
        }
    }
}
