/*
 * Shows the first-run guide as a banner of four images that the user pages through by hand, with
 * an alpha fade between pages. When the adapter's callback fires, the activity moves on to the
 * main screen.
 */
package com.video.edit.skt.launch

import android.content.Intent
import android.os.Bundle

import com.weldarel.mylibrary.ext.immer
import com.video.edit.skt.R
import com.video.edit.skt.databinding.ActivityGuideBinding
import com.video.edit.skt.ui.activity.MainActivity
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.util.KvUserInfo
import com.youth.banner.transformer.AlphaPageTransformer

class GuideActivity : MyBaseVbActivity<ActivityGuideBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        immer(false, false)
        mBind.banner.apply {
            // Auto looping is off, so pages change only when the user swipes.
            isAutoLoop(false)
                    .addPageTransformer(AlphaPageTransformer())
                    .setIndicator(mBind.indicator, false)
                    .setAdapter(
                            MyBannerAdapter(
                                    arrayListOf(
                                            R.mipmap.guide_1,
                                            R.mipmap.guide_2,
                                            R.mipmap.guide_3,
                                            R.mipmap.guide_4,
                                    )
                            ) {
                                // Clearing the flag makes both launch activities skip the guide on
                                // later starts. Calling finish removes the guide from the back
                                // stack, so Back cannot return to it.
                                KvUserInfo.showGuide = false
                                startActivity(Intent(this@GuideActivity, MainActivity::class.java))
                                finish()
                            }, false
                    )
        }
    }
}
