/*
 * Builds the settings screen, where the account-cancellation and permission rows are shown
 * according to the login flag and the rule, privacy and cache rows are always wired. Cancelling
 * opens a confirmation dialog. Its confirm button posts a request, and only on success does it log
 * out locally, hide the cancellation row and close the dialog. The cache row deletes the cache
 * directory and re-reads its size. onResume refreshes that size each time the screen returns to
 * the front.
 */
package com.video.edit.skt.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pritedex.base.util.FileUtil
import com.pritedex.base.util.UIHelper
import com.pritedex.kotlin.onClickNoMul
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.weldarel.mylibrary.ext.setNoDouble
import com.weldarel.mylibrary.ext.showGONE
import com.video.edit.skt.R
import com.video.edit.skt.config.Config
import com.video.edit.skt.databinding.ActivitySettingBinding
import com.video.edit.skt.http.HttpSuccess
import com.video.edit.skt.http.post
import com.video.edit.skt.ui.activity.PermissionManagerActivity
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.util.KvUserInfo

class SettingActivity : MyBaseVbActivity<ActivitySettingBinding>() {
    override fun initTitle(): IncludeBaseTitleBinding? {
        return createTitle("设置", R.color.app_bg)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both rows follow KvUserInfo.login as read when the view is built. Later login changes
        // are not reflected here, except through the success path below.
        mBind.cancellation.showGONE(KvUserInfo.login)
        mBind.permissionManager.showGONE(KvUserInfo.login)
        mBind.cancellation.setNoDouble {
            val dialog =
                TwoButtonDialog(mActivity, "确定注销账户", "注销账户后该账户历史将全部删除，再考虑考虑")
            // the confirm button stays open until the request succeeds
            dialog.view.findViewById<View>(R.id.submit1)?.setNoDouble(500L) {
                post(this) { setShowLoadDialog(true) }
                    .cancellation(object : HttpSuccess<String> {
                        override fun onCall(result: String) {
                            KvUserInfo.outLogin()
                            mBind.cancellation.showGONE()
                            // The dialog is dismissed only here, because the dialog itself closes
                            // only on its close and second buttons, never on submit1.
                            dialog.dismiss()
                        }
                    })
            }
            dialog.show()
        }
        mBind.permissionManager.onClickNoMul {
            startActivity(Intent(this, PermissionManagerActivity::class.java))
        }
        mBind.userRule.onClickNoMul {
            Config.toRule(mActivity)
        }
        mBind.privacy.onClickNoMul {
            Config.toPrivacy(mActivity)
        }
        mBind.cache.onClickNoMul {
            FileUtil.deleteFile(cacheDir)
            // The size is measured after deletion, so the label shows what remains rather than the
            // old figure.
            mBind.cacheSize.text = FileUtil.getFormatSize(FileUtil.getFileSize(mActivity.cacheDir))
            UIHelper.showToastShort("清理完成")
        }
    }

    override fun onResume() {
        super.onResume()
        mBind.cacheSize.text = FileUtil.getFormatSize(FileUtil.getFileSize(mActivity.cacheDir))
    }
}
