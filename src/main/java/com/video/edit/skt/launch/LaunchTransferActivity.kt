/*
 * Routes like LaunchActivity but as a plain FragmentActivity. After the token refresh it always
 * starts a new MainActivity, without checking the task and without CLEAR_TOP.
 */
package com.video.edit.skt.launch

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.pritedex.base.util.JJUtil
import com.pritedex.base.util.UIHelper
import com.video.edit.skt.http.postJson
import com.video.edit.skt.ui.activity.MainActivity
import com.video.edit.skt.util.KvUserInfo

/**
 * 启动过渡页
 * */
class LaunchTransferActivity : FragmentActivity() {

    /**
     * 启动
     * */
    fun launch(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, LaunchTransferActivity::class.java))
    }

    private fun toNext() {
        if (KvUserInfo.showGuide) {
            Intent(this@LaunchTransferActivity, GuideActivity::class.java).apply {
                startActivity(this)
                finish()
            }
        } else {
            // Navigation happens only inside refreshToken's callback, so this screen stays visible
            // until that callback runs.
            this.postJson().refreshToken {
                UIHelper.showLog("Launch", "toNextPage")
                val intent = Intent(this@LaunchTransferActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
                overridePendingTransition(JJUtil.getNoAnimId(), JJUtil.getNoAnimId())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Routing waits for LaunchUtil, which may first show the agreement dialog over this
        // activity.
        LaunchUtil.init(this) {
            toNext()
        }
    }
}
