/*
 * A login callback, invoked with a Boolean, that ignores false. When loadDy is set, it decides
 * straight from the cached KvUserInfo.dyInfo: a non-empty id opens Config.toDyDetail, and an empty
 * one shows a confirm dialog whose accept action runs ShareUtil.douYinLogin.
 */
package com.video.edit.skt.ui.mine

import com.weldarel.mylibrary.ext.notEmpty
import com.video.edit.skt.config.Config
import com.video.edit.skt.dialog.DialogManager
import com.video.edit.skt.util.KvUserInfo
import com.video.edit.skt.util.ShareUtil

class MineFragmentDyLoginCheck(private val fragment: MineFragment) : (Boolean) -> Unit {
    override fun invoke(isLogin: Boolean) {
        if (isLogin) {
            if (fragment.loadDy) {
                if (KvUserInfo.dyInfo.id.notEmpty()) {
                    Config.toDyDetail(fragment.mActivity)
                } else {
                    DialogManager.showEnsureDialog(fragment.mActivity, "还未授权，现在是否去授权？") { ->
                        ShareUtil.douYinLogin(fragment.mActivity)
                    }
                }
            } else {
                // Runs the same decision only after questDy calls down. On an unrecognised error
                // down never fires, so the tap then produces nothing.
                fragment.questDy {
                    if (KvUserInfo.dyInfo.id.notEmpty()) {
                        Config.toDyDetail(fragment.mActivity)
                    } else {
                        DialogManager.showEnsureDialog(fragment.mActivity, "还未授权，现在是否去授权？") { ->
                            ShareUtil.douYinLogin(fragment.mActivity)
                        }
                    }
                }
            }
        }
    }
}
