/*
 * Plays a single video with a poster image, both given as addresses in the starting intent.
 * initData reads the two extras, sets up the player with the video address and starts loading the
 * poster as a bitmap. It then starts playback at once, so the poster may arrive after playing has
 * begun. Back presses go to the player first, and leaving the screen releases every player.
 */
package com.video.edit.skt.card.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import cn.jzvd.Jzvd

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.video.edit.skt.R
import com.video.edit.skt.card.presenter.SalesCommissionPresenter
import com.video.edit.skt.card.view.MyJzvdStd

import me.jessyan.art.base.BaseActivity
import me.jessyan.art.mvp.IView
import me.jessyan.art.mvp.Message

class VideoPlayActivity : BaseActivity<SalesCommissionPresenter>(), IView {
    var imagePath: String? = null
    var videoPath: String? = null
    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.viewBar))
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white).init()
        findViewById<TextView>(R.id.toolbar_title).text = "视频"
        // The keys match those written by startVideoPlayActivity; a missing extra gives null.
        imagePath = intent.getStringExtra("IMAGE_URL")
        videoPath = intent.getStringExtra("url")
        findViewById<MyJzvdStd>(R.id.jz_video).setUp(videoPath, "")
        try {
            // Only exceptions thrown while the request is set up reach the catch. A failed load
            // reaches the target instead, and the player is left without a poster.
            Glide.with(this).asBitmap().load(imagePath).into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    val width: Int = resource.getWidth()
                    val height: Int = resource.getHeight()
                    findViewById<MyJzvdStd>(R.id.jz_video).posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                    findViewById<MyJzvdStd>(R.id.jz_video).posterImageView.setImageBitmap(resource)
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
        findViewById<MyJzvdStd>(R.id.jz_video).startVideo()
    }

    override fun onBackPressed() {
        // When the player consumes the press, for example by leaving full screen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Releases every player, not just this one, so playback stops whenever the screen is
        // paused.
        Jzvd.releaseAllVideos()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_video_play
    }

    /**
     * No presenter is used, and the view callbacks below do nothing.
     */
    override fun obtainPresenter(): SalesCommissionPresenter? {
        return null
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String) {
    }

    override fun handleMessage(message: Message) {
    }

    companion object {
        fun startVideoPlayActivity(context: Context, imagePath: String?, videoPath: String?) {
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtra("IMAGE_URL", imagePath)
            intent.putExtra("url", videoPath)
            context.startActivity(intent)
        }
    }
}
