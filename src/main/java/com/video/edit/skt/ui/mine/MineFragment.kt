/*
 * Builds the profile screen: every entry view opens its own screen, and most of them first pass
 * through the LaunchUtil login flow. Each time the screen resumes while logged in, it reloads the
 * unread-message dot, the user profile and two third-party stat blocks, "Dy" and "Ks". When logged
 * out, it clears those blocks. setDyInfo and setKsInfo write the fetched data into KvUserInfo and
 * switch the matching views. The loadDy and loadKs flags, together with the public questDy, let
 * MineFragmentDyLoginCheck and MineFragmentKsLoginCheck decide whether cached KvUserInfo data can
 * be used or a fetch must finish first.
 */
package com.video.edit.skt.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.SpanUtils
import com.pelvotor.start.LaunchUtil
import com.pelvotor.start.jk.IOnLoginNext
import com.pritedex.base.util.UIHelper
import com.pritedex.kotlin.onClickNoMul
import com.weldarel.mylibrary.ext.getStr
import com.weldarel.mylibrary.ext.notEmpty
import com.weldarel.mylibrary.ext.setNoDouble
import com.weldarel.mylibrary.ext.showGONE
import com.weldarel.mylibrary.ui.vb.BaseVbFragment
import com.video.edit.skt.R
import com.video.edit.skt.startVideoEdit
import com.video.edit.skt.card.MyCardActivityNew
import com.video.edit.skt.card.activity.FkldActivity
import com.video.edit.skt.databinding.FragmentMineBinding
import com.video.edit.skt.http.get
import com.video.edit.skt.http.entity.ThirdInfoBean
import com.video.edit.skt.http.entity.UserInfoEntity
import com.video.edit.skt.ui.activity.CoverDesignActivity
import com.video.edit.skt.ui.activity.FeedbackActivity
import com.video.edit.skt.ui.activity.MyArticleActivity
import com.video.edit.skt.ui.activity.MyPosterActivity
import com.video.edit.skt.ui.activity.MyVideoActivity
import com.video.edit.skt.ui.activity.VisitorActivity
import com.video.edit.skt.ui.contraband.ContrabandActivity
import com.video.edit.skt.ui.haircircle.HaircircleActivity
import com.video.edit.skt.util.AppBusUtil
import com.video.edit.skt.util.KvUserInfo
import com.video.edit.skt.util.MainTabBusBean

class MineFragment : BaseVbFragment<FragmentMineBinding>() {

    /**
     * Becomes true once a questDy request ends in success or in one of its recognised error codes.
     * It goes back to false in onResume when logged out, which makes the next check fetch again.
     */
    var loadDy = false
    /**
     * Same role as loadDy, for questKs: set by success or error 4002, cleared on logged-out
     * resume.
     */
    var loadKs = false
    override fun initView(savedInstanceState: Bundle?) {
        // Login-gated entries all follow one pattern. If LaunchUtil.getIsLogin() is true, the
        // screen opens at once; otherwise the login flow runs and the screen opens only if the
        // IOnLoginNext callback reports true. activity?.apply skips the tap when the fragment has
        // no host activity.
        mBind.login.setNoDouble {
            activity?.apply {
                if (LaunchUtil.getIsLogin()){
                    startActivity(Intent(this,MineInfoActivity::class.java))
                }else{
                    // this@apply is the host activity captured at tap time, so the later callback
                    // starts the screen from that activity. A declined login does nothing.
                    LaunchUtil.getStartLogin(this, object : IOnLoginNext {
                        override fun isLogin(login: Boolean) {
                            if (login) {
                                startActivity(Intent(this@apply,MineInfoActivity::class.java))
                            }
                        }
                    })
                }
            }
        }
        mBind.myPoster.setNoDouble {
            activity?.apply {
                if (LaunchUtil.getIsLogin()){
                    startActivity(Intent(this,MyPosterActivity::class.java))
                }else{
                    LaunchUtil.getStartLogin(this, object : IOnLoginNext {
                        override fun isLogin(login: Boolean) {
                            if (login) {
                                startActivity(Intent(this@apply,MyPosterActivity::class.java))
                            }
                        }
                    })
                }
            }
        }

        mBind.myArticle.setNoDouble {
            activity?.apply {
                if (LaunchUtil.getIsLogin()){
                    startActivity(Intent(this,MyArticleActivity::class.java))
                }else{
                    LaunchUtil.getStartLogin(this, object : IOnLoginNext {
                        override fun isLogin(login: Boolean) {
                            if (login) {
                                startActivity(Intent(this@apply,MyArticleActivity::class.java))
                            }
                        }
                    })
                }
            }
        }

        mBind.myVideo.setNoDouble {
            activity?.apply {
                if (LaunchUtil.getIsLogin()){
                    startActivity(Intent(this,MyVideoActivity::class.java))
                }else{
                    LaunchUtil.getStartLogin(this, object : IOnLoginNext {
                        override fun isLogin(login: Boolean) {
                            if (login) {
                                startActivity(Intent(this@apply,MyVideoActivity::class.java))
                            }
                        }
                    })
                }
            }
        }

        mBind.myCard.setNoDouble {
            activity?.apply {
                if (LaunchUtil.getIsLogin()){
                    startActivity(Intent(this,MyCardActivityNew::class.java))
                }else{
                    LaunchUtil.getStartLogin(this, object : IOnLoginNext {
                        override fun isLogin(login: Boolean) {
                            if (login) {
                                startActivity(Intent(this@apply,MyCardActivityNew::class.java))
                            }
                        }
                    })
                }
            }
        }

        // Not login-gated. It passes false explicitly to startVideoEdit, while ll1 below relies on
        // the default argument.
        mBind.ll2.setNoDouble {
            startVideoEdit(mActivity,false)
        }

        mBind.ll11.setNoDouble {
            activity?.apply {
                if (LaunchUtil.getIsLogin()){
                    startActivity(Intent(this,FkldActivity::class.java))
                }else{
                    LaunchUtil.getStartLogin(this, object : IOnLoginNext {
                        override fun isLogin(login: Boolean) {
                            if (login) {
                                startActivity(Intent(this@apply,FkldActivity::class.java))
                            }
                        }
                    })
                }
            }
        }

        mBind.ll8.setNoDouble {
            activity?.apply {
                if (LaunchUtil.getIsLogin()){
                    startActivity(Intent(this,FeedbackActivity::class.java))
                }else{
                    LaunchUtil.getStartLogin(this, object : IOnLoginNext {
                        override fun isLogin(login: Boolean) {
                            if (login) {
                                startActivity(Intent(this@apply,FeedbackActivity::class.java))
                            }
                        }
                    })
                }
            }
        }

        // Settings and ll5 open without any login check, unlike the other entries.
        mBind.setting.setNoDouble {
            activity?.apply {
                startActivity(Intent(this,SettingActivity::class.java))

            }
        }

        mBind.ll6.setNoDouble {
            activity?.apply {
                if (LaunchUtil.getIsLogin()){
                    startActivity(Intent(this,ContrabandActivity::class.java))
                }else{
                    LaunchUtil.getStartLogin(this, object : IOnLoginNext {
                        override fun isLogin(login: Boolean) {
                            if (login) {
                                startActivity(Intent(this@apply,ContrabandActivity::class.java))
                            }
                        }
                    })
                }
            }
        }

        mBind.ll5.setNoDouble {
            activity?.apply {
                startActivity(Intent(this,HaircircleActivity::class.java))
            }
        }

        mBind.msg.setNoDouble {
            activity?.apply {
                if (LaunchUtil.getIsLogin()){
                    startActivity(Intent(this,MsgListActivity::class.java))
                }else {
                    LaunchUtil.getStartLogin(this, object : IOnLoginNext {
                        override fun isLogin(login: Boolean) {
                            if (login) {
                                startActivity(Intent(this@apply,MsgListActivity::class.java))
                            }
                        }
                    })
                }
            }
        }

        mBind.ll7.setNoDouble {
            activity?.apply {
                if (LaunchUtil.getIsLogin()){
                    startActivity(Intent(this,VisitorActivity::class.java))
                }else{
                    LaunchUtil.getStartLogin(this, object : IOnLoginNext {
                        override fun isLogin(login: Boolean) {
                            if (login) {
                                startActivity(Intent(this@apply,VisitorActivity::class.java))
                            }
                        }
                    })
                }
            }
        }

        mBind.ll1.setNoDouble {
            startVideoEdit(mActivity)
        }

        mBind.ll3.onClickNoMul {
            activity?.apply {
                startActivity(Intent(this,CoverDesignActivity::class.java))
            }
        }

        // Starts no activity. It posts MainTabBusBean(1, 1) on the changeMainTab bus, and whoever
        // observes that bus reacts to it.
        mBind.ll4.onClickNoMul {
            AppBusUtil.changeMainTab().post(MainTabBusBean(1, 1))
        }

        mBind.dyLayout.onClickNoMul {
        }

        mBind.ksLayout.onClickNoMul {
        }
        // Draws the cached KvUserInfo.userInfo right away, so the header is filled before the
        // network refresh in onResume returns.
        setUserInfo(KvUserInfo.userInfo)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from login, logout or settings refreshes this screen
        // without any extra signal.
        if (KvUserInfo.login) {
            get().msgList(0, 1,false) {
                // The point dot is toggled by whether the returned list is non-empty.
                onSuccess {
                    mBind.point.showGONE(it.notEmpty())
                }
            }

            get().userInfo {
                // The view is redrawn from KvUserInfo.userInfo only when the callback reports
                // true; on false the current header stays.
                if (it) {
                    setUserInfo(KvUserInfo.userInfo)
                }
            }

            // Called without a down callback, so any error other than a recognised code gets true
            // from `down == null` in onError.
            questDy()
            questKs()
        } else {
            mBind.point.showGONE()
            // save = false resets only the views and leaves KvUserInfo.dyInfo and ksInfo as they
            // were. The flag reset then forces the next login check to fetch again.
            setDyInfo(ThirdInfoBean(), false)
            loadDy = false

            setKsInfo(ThirdInfoBean(), false)
            loadKs = false

        }
    }


    /**
     * Requests third info with argument 2. Success and error 4002 both set loadKs, render the
     * result (an empty ThirdInfoBean for 4002) and then run down. Any other error leaves loadKs
     * false and never calls down.
     */
    private fun questKs(down: (() -> Unit)? = null) {
        get().thirdInfo(2) {
            onError {
                UIHelper.showLog("快手授权", it)
                // Example: errorCode 4002 renders an empty bean, so the no-data tag shows and both
                // counters read "0". The lambda returns true.
                if (it.errorCode == 4002) {
                    loadKs = true
                    setKsInfo(ThirdInfoBean())
                    down?.invoke()
                    true
                } else {
                    // For unrecognised errors the lambda returns true only when no down callback
                    // was passed.
                    down == null
                }
            }

            onSuccess {
                loadKs = true
                setKsInfo(it)
                down?.invoke()
            }
        }
    }

    /**
     * Public so that the check classes can chain on it. It requests third info with argument 1 and
     * treats 4001, 10010 and 10020 the way questKs treats 4002. down runs only after loadDy is set
     * and dyInfo is saved, so a caller reading KvUserInfo.dyInfo there sees the new value.
     */
    fun questDy(down: (() -> Unit)? = null) {
        get().thirdInfo(1) {
            onError {
                UIHelper.showLog("抖音授权", it)
                if (it.errorCode == 4001 || it.errorCode == 10010 || it.errorCode == 10020) {
                    loadDy = true
                    setDyInfo(ThirdInfoBean())
                    down?.invoke()
                    true
                } else {
                    down == null
                }
            }

            onSuccess {
                loadDy = true
                setDyInfo(it)
                down?.invoke()
            }

        }
    }

    /**
     * An empty or missing id selects the no-data branch. With save left at true, the bean, even an
     * empty one, replaces KvUserInfo.dyInfo, and the check classes later read that field.
     */
    private fun setDyInfo(dyInfo: ThirdInfoBean, save: Boolean = true) {
        if (save) {
            KvUserInfo.dyInfo = dyInfo
        }
        if (dyInfo.id.notEmpty()) {
            mBind.dyTagIfHasP.setVisibility(View.VISIBLE)
            mBind.dyTagIfNoP.setVisibility(View.GONE)
            // Counts are printed raw through toString; there is no formatting or abbreviation.
            mBind.dyNum1.setText(dyInfo.playCount.toString())
            mBind.dyNum2.setText(dyInfo.likeCount.toString())
        } else {
            mBind.dyTagIfHasP.setVisibility(View.GONE)
            mBind.dyTagIfNoP.setVisibility(View.VISIBLE)
            mBind.dyNum1.setText("0")
            mBind.dyNum2.setText("0")
        }
    }

    /**
     * Mirrors setDyInfo for the Ks views and KvUserInfo.ksInfo.
     */
    private fun setKsInfo(ksInfo: ThirdInfoBean, save: Boolean = true) {
        if (save) {
            KvUserInfo.ksInfo = ksInfo
        }
        if (ksInfo.id.notEmpty()) {
            mBind.ksTagIfHasP.setVisibility(View.VISIBLE)
            mBind.ksTagIfNoP.setVisibility(View.GONE)
            mBind.ksNum1.setText(ksInfo.playCount.toString())
            mBind.ksNum2.setText(ksInfo.likeCount.toString())
        } else {
            mBind.ksTagIfHasP.setVisibility(View.GONE)
            mBind.ksTagIfNoP.setVisibility(View.VISIBLE)
            mBind.ksNum1.setText("0")
            mBind.ksNum2.setText("0")
        }
    }

    /**
     * Pushes from the changeUserInfo bus redraw the header, which covers profile edits made
     * outside this fragment while it is in the observed lifecycle.
     */
    override fun observeUi(owner: LifecycleOwner) {
        AppBusUtil.changeUserInfo().observe(owner) {
            setUserInfo(it)
        }
    }

    /**
     * The avatar gets a circle crop, and img_head_normal is used both while it loads and when it
     * fails.
     */
    private fun setUserInfo(user: UserInfoEntity) {
        mBind.userHeader.load(user.avatarUrl) {
            transformations(CircleCropTransformation())
            placeholder(R.mipmap.img_head_normal)
            error(R.mipmap.img_head_normal)
        }
        // For VIP users the text shows the remaining count from KvUserInfo.getVideoMun(user); all
        // other users get fixed text with no count.
        if (user.isVip) {
            SpanUtils.with(mBind.videoNum)
                .append("视频合成次数剩余")
                .append(KvUserInfo.getVideoMun(user).toString())
                .append("次")
                .create()
        } else {
            SpanUtils.with(mBind.videoNum)
                .append("精彩无极限")
                .create()
        }
        mBind.userName.setText(user.nickName.getStr())
    }
}
