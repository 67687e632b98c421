/*
 * Hosts RadarFragment in the frameLayout container under a white status bar with dark text.
 * initData shows a placeholder through addFirstView and adds the fragment in one transaction. When
 * a RadarRadarNewFragmentNetEndEvent arrives, the EventBus subscriber removes that placeholder, so
 * it stays visible until the fragment reports that its network load has ended. startFkldActivity
 * opens the screen from any Context.
 */
package com.video.edit.skt.card.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.video.edit.skt.R
import com.video.edit.skt.card.fragment.RadarFragment
import com.video.edit.skt.card.fragment.RadarRadarNewFragmentNetEndEvent
import org.greenrobot.eventbus.Subscribe

/**
 * 雷达页面
 *
 */
class FkldActivity : MyBaseActivity() {
    companion object {
        fun startFkldActivity(context: Context) {
            context.startActivity(Intent(context, FkldActivity::class.java))
        }
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {

        //黑色字符
        ImmersionBar.with(this).statusBarView(findViewById<View>(R.id.viewBar)).statusBarDarkFont(true)
            .statusBarColor(R.color.white).init()
        addFirstView()
        if (savedInstanceState == null) {
            val fragmentTransaction = this.supportFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.frameLayout, RadarFragment())
            fragmentTransaction.commit()
        }

    }

    @Subscribe
    fun receiveRadarRadarNewFragmentNetEndEvent(event: RadarRadarNewFragmentNetEndEvent) {
        removeFirstView()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_fkld
    }
}
