/*
 * Same flow as the Dy check, but it reads KvUserInfo.ksInfo and opens Config.toKsDetail. When the
 * id is empty, the dialog's accept action runs ShareUtil.kuaiShouLogin with an empty completion
 * callback.
 */
package com.video.edit.skt.ui.mine

import com.weldarel.mylibrary.ext.notEmpty
import com.video.edit.skt.config.Config
import com.video.edit.skt.dialog.DialogManager
import com.video.edit.skt.util.KvUserInfo
import com.video.edit.skt.util.ShareUtil

class MineFragmentKsLoginCheck(private val fragment: MineFragment) : (Boolean) -> Unit {
    override fun invoke(isLogin: Boolean) {
        if (isLogin) {
            if (fragment.loadKs) {
                if (KvUserInfo.ksInfo.id.notEmpty()) {
                    Config.toKsDetail(fragment.mActivity)
                } else {
                    DialogManager.showEnsureDialog(fragment.mActivity, "还未授权，现在是否去授权？") { ->
                        ShareUtil.kuaiShouLogin(fragment.mActivity) {
                        }
                    }
                }
            } else {
                // When loadKs is false, the decision on ksInfo waits for fragment.questDy to call
                // its down callback.
                fragment.questDy {
                    if (KvUserInfo.ksInfo.id.notEmpty()) {
                        Config.toKsDetail(fragment.mActivity)
                    } else {
                        DialogManager.showEnsureDialog(fragment.mActivity, "还未授权，现在是否去授权？") { ->
                            ShareUtil.kuaiShouLogin(fragment.mActivity) {
                            }
                        }
                    }
                }
            }
        }
    }
}
