/*
 * Shows a list of background music tracks fetched from a remote repository. The user can preview a
 * track, pick one as the selected background music, and turn background music on or off.
 * getMusicList loads the list and the server's on/off flag into is_bgm, the switch and the
 * adapter, and chooseMusic sends the chosen id together with is_bgm back to the server. Preview
 * playback uses one shared MediaPlayer, and each MusicBean's isPlay and act flags decide how
 * MyAdapter draws its row, so every change to those flags is followed by notifyDataSetChanged.
 * onDestroy releases the player.
 */
package com.video.edit.skt.card.activity

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.video.edit.skt.R
import com.video.edit.skt.card.Constant
import com.video.edit.skt.card.entity.BgmBean
import com.video.edit.skt.card.entity.SetBgmBean
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.util.DpUtils
import com.video.edit.skt.util.RoundedCornersTransformation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.activity_music_list.*

import me.jessyan.art.utils.ArtUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class MusicListActivity:MyBaseActivity() {
    /**
     * Set from the server response in getMusicList and changed by the switch; chooseMusic
     * force-unwraps it, so it must hold a value before any selection request is sent.
     */
    var is_bgm: Int? = null//是否开启背景音乐  1=开启  0=关闭
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_music_list
    }


    /**
     * getMusicList runs before initAdapter, but its result is delivered on the main thread after
     * initData returns, so mAdapter is already assigned when onNext uses it.
     */
    override fun initData(savedInstanceState: Bundle?) {

        toolbar_title.text = "背景音乐设置"
        ImmersionBar.with(this).statusBarView(viewBar).statusBarDarkFont(true).statusBarColor(R.color.white)
                .init()


        getMusicList()
        initAdapter()
        // The listener reads isChecked after the toggle has flipped, so the checked branch means
        // the user has just turned music on.
        switch1 .setOnClickListener {
            if (switch1.isChecked) {
                is_bgm = 1
                llShow.visibility = View.VISIBLE
                // Turning music on re-sends the row already marked act==1, so the server gets the
                // new is_bgm with the current selection; the labelled return stops after the first
                // match, and if no row is selected no request is sent.
                mAdapter!!.data.forEach { bean: BgmBean.MusicBean ->
                    if (bean.act==1){
                        chooseMusic(bean.id)
                        return@setOnClickListener
                    }
                }
            } else {
                // Stops a running preview and clears every isPlay flag, so no row keeps its
                // spinning cover.
                if (player!!.isPlaying) {
                    player!!.stop()
                    player!!.reset()
                    mAdapter!!.data.forEach {
                        it.isPlay=false

                    }
                    mAdapter!!.notifyDataSetChanged()
                }
                is_bgm = 0
                llShow.visibility = View.GONE

                // Id 0 together with is_bgm 0 is the off request; onNext in chooseMusic treats id
                // 0 as "background music closed".
                chooseMusic(0)
            }
        }
    }

    private fun initAdapter() {
        rl.layoutManager = LinearLayoutManager(this)
        mAdapter = MyAdapter(R.layout.item_music, ArrayList())
        rl.adapter = mAdapter
        // Refreshes the list once a scroll settles while a row is playing, so the playing row's
        // rotating cover is redrawn after rows are recycled. isDown and isUp record the scroll
        // directions seen since the last refresh, and isVisible records an upward scroll while the
        // playing index is at or before the first visible position.
        rl.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var isDown = false
            var isUp = false
            var isVisible=false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val linearManager = recyclerView.layoutManager as LinearLayoutManager
                val lastItemPosition = linearManager.findLastVisibleItemPosition()
                val firstItemPosition = linearManager.findFirstCompletelyVisibleItemPosition()
                val firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition()
                // Only the first row with isPlay set is examined, and each branch clears all three
                // flags before refreshing so the next scroll starts fresh. Example: row 2 is
                // playing, the user scrolls with positive then negative dy and stops with first
                // visible row 5; since 5>=2 isVisible is set, then isDown, isVisible and the idle
                // state trigger a refresh.
                for (i in 0 until mAdapter!!.data.size) {
                    if (mAdapter!!.data[i].isPlay) {
                        if (isUp&&firstVisibleItemPosition>=i){
                            isVisible=true
                        }
                        if (isDown&&isVisible&& newState == RecyclerView.SCROLL_STATE_IDLE) {
                            isDown = false
                            isVisible=false
                            isUp = false
                            mAdapter!!.notifyDataSetChanged()
                            break
                        } else if (isUp&&isDown&& newState == RecyclerView.SCROLL_STATE_IDLE&&firstVisibleItemPosition>=i) {
                            isDown=false
                            isUp=false
                            isVisible=false
                            mAdapter!!.notifyDataSetChanged()
                            break
                        } else if (firstVisibleItemPosition == 0&&isUp&&isDown&& newState == RecyclerView.SCROLL_STATE_IDLE) {
                            isDown = false
                            isVisible=false
                            isUp = false
                            mAdapter!!.notifyDataSetChanged()
                            break
                        } else if (lastItemPosition == mAdapter!!.data.size-1&&isUp&&isDown&& newState == RecyclerView.SCROLL_STATE_IDLE) {
                            isDown = false
                            isVisible=false
                            isUp = false
                            mAdapter!!.notifyDataSetChanged()
                            break
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Negative dy sets isDown and positive dy sets isUp; both stay set until a refresh
                // in onScrollStateChanged clears them.
                if (dy < 0) {

                    isDown = true
                } else if (dy > 0) {
                    isUp = true
                }

            }
        })
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rl.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY -> }
        }
        // Each row has two clickable children: ivState toggles preview playback, and rlDesc marks
        // the row as the chosen background music.
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val musicBean = mAdapter!!.data[position]
            when (view.id) {
                R.id.ivState -> {
                    // The shared player is stopped and reset on every ivState click, so it is back
                    // in the idle state before dialogPlay gives it a new data source.
                    player!!.stop()
                    player!!.reset()
                    if (musicBean.isPlay) {
                        musicBean.isPlay=false

                    }else{
                        //先停止其他播放的 避免多个同时加载
                        mAdapter!!.data.forEach {
                            it.isPlay=false

                        }
                        musicBean.isPlay=true
                        dialogPlay(musicBean)
                    }
                    mAdapter!!.notifyDataSetChanged()
                }
                R.id.rlDesc -> {
                    // After this loop exactly one row has act==1; the selection is redrawn first
                    // and then sent to the server with that row's id.
                    mAdapter!!.data.forEach {
                        it.act=0
                    }
                    mAdapter!!.data[position].act=1
                    mAdapter!!.notifyDataSetChanged()
                    chooseMusic(mAdapter!!.data[position].id)
                }
            }
        }
    }

    /**
     * Sends the token stored in SPUtils, the music id and is_bgm. Failed requests are retried with
     * the counts and delay from Constant, and the loading dialog stays up from subscription until
     * the request finishes, whether it succeeds or fails.
     */
    private fun chooseMusic(id: Int) {
        ArtUtils.obtainAppComponentFromContext(this)
                .repositoryManager()//用于管理所有  Repository
                .createRepository(CommonRepository::class.java) //创建  Repository
                .setBgm(SPUtils.getInstance().getString("ustoken"),id,is_bgm!!)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(Constant.RetryWithDelay_maxRetries,Constant.RetryWithDelay_retryDelaySecond))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe {
                    showLoading()//显示加载框
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    hideLoading()//隐藏加载框
                }
                .subscribe(object : ErrorHandleSubscriber<SetBgmBean>(ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    override fun onNext(baseResponse: SetBgmBean) {
                        // Id 0 is the off case from the switch, so the server status is not
                        // checked there; otherwise status 1 means success and any other status
                        // shows the server's info text.
                        if (id==0){
                            ToastUtils.showShort("背景音乐已关闭")
                        }else{
                            if (baseResponse.status==1){
                                ToastUtils.showShort("选择成功")
                            }else{
                                ToastUtils.showShort(baseResponse.info)
                            }
                        }


                    }

                })
    }

    /**
     * 开始播放
     */
    private fun dialogPlay(musicBean: BgmBean.MusicBean) {
        // Playback is asynchronous: prepareAsync returns at once and the prepared listener starts
        // the track. If setting the source or preparing throws, a "play failed" toast is shown and
        // the row keeps the isPlay value the caller set.
        try {
            if (player == null) {
                player = MediaPlayer()
            }
            player!!.setDataSource(musicBean.url)
            player!!.prepareAsync()
            player!!.isLooping = false
            player!!.setOnPreparedListener { player!!.start() }
            // When a track ends, the player is returned to idle and the row's flag is cleared, so
            // the next ivState click can load a new source and the cover stops spinning.
            player!!.setOnCompletionListener(MediaPlayer.OnCompletionListener {
                try {
                    player!!.stop()
                    player!!.reset()
                    musicBean.isPlay=false

                    mAdapter!!.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()

            ToastUtils.showShort("播放失败")

        }
    }

    var mAdapter:MyAdapter? = null
    /**
     * One player is shared by all rows, so only one preview plays at a time.
     */
    var player = MediaPlayer()
    /**
     * Loads the list with the stored token. On status 1 it sets is_bgm, the switch and the
     * visibility of llShow from the server flag and replaces the adapter data; any other status
     * shows the server's info message.
     */
    private fun getMusicList() {
        ArtUtils.obtainAppComponentFromContext(this)
                .repositoryManager()//用于管理所有  Repository
                .createRepository(CommonRepository::class.java) //创建  Repository
                .bgmList(SPUtils.getInstance().getString("ustoken"))
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(Constant.RetryWithDelay_maxRetries,Constant.RetryWithDelay_retryDelaySecond))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe {
                    showLoading()//显示加载框
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    hideLoading()//隐藏加载框
                }
                .subscribe(object : ErrorHandleSubscriber<BgmBean>(ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    override fun onNext(baseResponse: BgmBean) {
                        if (baseResponse.status==1) {
                            is_bgm = baseResponse.is_bgm
                            if (baseResponse.is_bgm==1){
                                llShow.visibility = View.VISIBLE
                                // Setting isChecked in code does not fire the switch's click
                                // listener, so loading the list never sends a setBgm request.
                                switch1.isChecked = true
                            }else{
                                llShow.visibility = View.GONE
                                switch1.isChecked = false
                            }
                            mAdapter!!.setNewData(baseResponse.list)
                        }else{
                            ToastUtils.showShort(baseResponse.info)
                        }

                    }

                })
    }
    /**
     * Binds each MusicBean: act==1 shows the ivSelect mark, and isPlay swaps the ivState icon and
     * spins the cover image.
     */
    class MyAdapter(layoutResId: Int, data: MutableList<BgmBean.MusicBean>) : BaseQuickAdapter<BgmBean.MusicBean, BaseViewHolder>(layoutResId, data) {
        protected override fun convert(helper: BaseViewHolder, item: BgmBean.MusicBean) {
            helper.setText(R.id.tvMusicName, item.name)
            helper.setText(R.id.tvTime, item.time)
            val ivMusicBg = helper.getView<ImageView>(R.id.ivMusicBg)
            // A new animation is built on every bind: one full turn every 7.5 seconds around the
            // image's center, repeated without end, with a linear interpolator so the speed stays
            // even.
            val rotateAnimation = RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            rotateAnimation.interpolator = LinearInterpolator()
            rotateAnimation.duration = 7500
            rotateAnimation.repeatCount = Animation.INFINITE
            rotateAnimation.fillAfter = true
            if (item.act==1){
                helper.setVisible(R.id.ivSelect,true)
            }else{
                helper.setVisible(R.id.ivSelect,false)
            }
            if (item.isPlay) {

                helper.setImageResource(R.id.ivState, R.drawable.icon_play)
                ivMusicBg!!.animation = rotateAnimation
                ivMusicBg.startAnimation(rotateAnimation)
            } else {
                // Clearing matters because row views are recycled; without it a row scrolled into
                // view could keep spinning from an earlier playing row.
                ivMusicBg.clearAnimation()
                helper.setImageResource(R.id.ivState, R.drawable.icon_stop)
            }
            // Registers both child ids so the setOnItemChildClickListener in initAdapter receives
            // their clicks.
            helper.addOnClickListener(R.id.ivState,R.id.rlDesc)
            // The cover is center-cropped and rounded with an 80dp radius converted to pixels, and
            // image_empty00 shows while it loads.
            Glide.with(mContext).load(item.pic)
                    .apply(RequestOptions().
                    transforms(CenterCrop(),RoundedCornersTransformation(DpUtils.convertDpToPixel(80f,mContext).toInt(), 0, RoundedCornersTransformation.CornerType.ALL)
                    ).placeholder(R.drawable.image_empty00)).into(ivMusicBg)

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // A running preview is stopped before the player is released, so no audio continues after
        // the screen is destroyed.
        if (player!!.isPlaying) {
            player!!.stop()
            player!!.reset()
        }
        player!!.release()
    }
    companion object {
        @JvmStatic
//标注为静态方法，可以在Java中调用
        fun startMusicListActivity(mContext: Context
        ) {
            // Opens the screen with no extras; everything it shows comes from getMusicList.
            val itemTouchIntent = Intent(mContext, MusicListActivity::class.java)
            mContext.startActivity(itemTouchIntent)
        }
    }
}
