/*
 * Hosts the main screen: four tab fragments are added into one container at startup, and the tab
 * bar switches which one is visible. curIndex records the visible tab. It picks the fragment shown
 * first, is restored from saved state, and decides which fragment gets back presses first. Tab
 * changes from the app bus go through the tab bar, and the top bar is hidden on the last tab.
 */
package com.video.edit.skt.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.FragmentUtils
import com.gyf.immersionbar.ImmersionBar
import com.pelvotor.start.LaunchUtil
import com.pelvotor.start.jk.IOnLoginNext
import com.pritedex.kotlin.onClickNoMul
import com.weldarel.mylibrary.ext.showGONE
import com.video.edit.skt.R
import com.video.edit.skt.databinding.ActivityMainBinding
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.ui.home.HomeFragment
import com.video.edit.skt.ui.mine.MineFragment
import com.video.edit.skt.ui.school.SchoolFragment
import com.video.edit.skt.ui.search.SearchActivity
import com.video.edit.skt.ui.source.SourceFragment
import com.video.edit.skt.ui.subscribe.SubscribeActivity
import com.video.edit.skt.util.AppBusUtil
import com.video.edit.skt.util.UIUtil

class MainActivity : MyBaseVbActivity<ActivityMainBinding>() {

    private var curIndex =0
    private val mFragments = ArrayList<Fragment>()

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        // A restored index replaces the default of 0, so the same tab comes back after recreation.
        if (savedInstanceState != null) {
            curIndex = savedInstanceState.getInt("curIndex")
            mBind.tab.check(curIndex, false)
        }
        mFragments.add(HomeFragment())
        mFragments.add(SourceFragment())
        mFragments.add(SchoolFragment())
        mFragments.add(MineFragment())

        UIUtil.checkUpdate(mActivity,false,true)

        // Tags become "main_frag_0" to "main_frag_3", one per fragment, in tab order.
        val list=ArrayList<String>()
        mFragments.forEachIndexed { index, _ ->
            list.add("main_frag_$index")
        }
        // All fragments are added at once, and only the one at curIndex is shown.
        FragmentUtils.add(supportFragmentManager, mFragments,R.id.contentFrame,list.toTypedArray(),curIndex)
        mBind.llTop.showGONE(curIndex!=mFragments.size-1)
        mBind.tab.setOnSelectListener {
            showCurrentFragment(it)
        }

        mBind.subscribe.onClickNoMul {
            val activity: FragmentActivity = this
            if (LaunchUtil.getIsLogin()) {
                activity.startActivity(Intent(activity, SubscribeActivity::class.java))
            } else {
                // Open the subscription page only once the login has succeeded
                LaunchUtil.getStartLogin(activity, object : IOnLoginNext {
                    override fun isLogin(login: Boolean) {
                        if (login) {
                            activity.startActivity(Intent(activity, SubscribeActivity::class.java))
                        }
                    }
                })
            }
        }

        mBind.search.onClickNoMul {
            startActivity(Intent(this, SearchActivity::class.java))
        }
    }

    private fun showCurrentFragment(index: Int) {
        // With four fragments the top bar is hidden only at index 3; for example, index 2 keeps it
        // visible.
        mBind.llTop.showGONE(index!=mFragments.size-1)
        curIndex = index
        FragmentUtils.showHide(index,mFragments)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("curIndex", curIndex)
    }

    override fun onBackPressed() {
        // The activity's own back handling runs only when the visible fragment does not consume
        // the press.
        if(!FragmentUtils.dispatchBackPress(mFragments[curIndex])){
            super.onBackPressed()
        }
    }

    override fun observeUi(owner: LifecycleOwner) {
        AppBusUtil.changeMainTab().observe(owner) {
            // The bus carries a tab index that is applied through the tab bar.
            mBind.tab.check(it.index)
        }
    }
}
