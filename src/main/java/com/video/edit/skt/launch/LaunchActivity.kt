/*
 * Splash screen that waits for LaunchUtil's agreement check before routing. First-time users go to
 * the guide; everyone else waits for a token refresh and then reaches the main screen with no
 * transition animation.
 */
package com.video.edit.skt.launch

import android.content.Intent

import com.pritedex.base.util.JJUtil
import com.pritedex.base.util.UIHelper
import com.pritedex.base.vb.VbActivity
import com.video.edit.skt.databinding.ActivityLaunchBinding
import com.video.edit.skt.http.postJson
import com.video.edit.skt.ui.activity.MainActivity
import com.video.edit.skt.util.KvUserInfo

class LaunchActivity : VbActivity<ActivityLaunchBinding>() {
    override fun initUI() {
        LaunchUtil.init(this) {
            toNextPage()
        }
    }

    fun toNextPage() {
        if (KvUserInfo.showGuide) {
            Intent(this, GuideActivity::class.java).apply {
                startActivity(this)
                finish()
            }
        } else {
            this.postJson().refreshToken {
                UIHelper.showLog("Launch", "toNextPage")
                // MainActivity is started only if it is not already in the task. When the app is
                // already running, the splash simply closes.
                if (!UIHelper.isActivityExistInTask(mActivity, MainActivity::class.java)) {
                    val intent = Intent(mActivity, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                }
                finish()
                overridePendingTransition(JJUtil.getNoAnimId(), JJUtil.getNoAnimId())
            }
        }
    }

    override fun initData() {
    }

    override fun isShowTitle() = false

    /**
     * The empty override stops Back from closing the splash while the agreement dialog or the
     * token refresh is still pending.
     */
    override fun onBackPressed() {}
}
