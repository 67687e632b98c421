/*
 * Shows a one-time prompt to complete the user profile, controlled by the persisted
 * KvUserInfo.showEditUser flag. The confirm button opens MineInfoActivity, first starting login if
 * the user is not logged in. The function returns whether the dialog was shown.
 */
package com.video.edit.skt.ui.mine

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.pelvotor.start.LaunchUtil
import com.pelvotor.start.jk.IOnLoginNext
import com.weldarel.mylibrary.dialog.JustDialog
import com.weldarel.mylibrary.ext.setNoDouble
import com.video.edit.skt.R
import com.video.edit.skt.util.KvUserInfo

/**
 * User 相关的 dialog 弹窗
 */

fun firstLogin(ac: FragmentActivity) = if (KvUserInfo.showEditUser) {
    // The flag is cleared before the dialog is shown, so the prompt appears at most once, however
    // the dialog is closed.
    KvUserInfo.showEditUser = false
    val dialog: JustDialog = OneButtonDialog(ac, "登录成功", "请先完善下个人信息", "确定")
    dialog.view.findViewById<View>(R.id.submit)?.setNoDouble(500L) {
        if (LaunchUtil.getIsLogin()) {
            ac.startActivity(Intent(ac, MineInfoActivity::class.java))
        } else {
            // 登录成功后再进入个人信息页
            LaunchUtil.getStartLogin(ac, object : IOnLoginNext {
                override fun isLogin(login: Boolean) {
                    if (login) {
                        ac.startActivity(Intent(ac, MineInfoActivity::class.java))
                    }
                }
            })
        }
        dialog.dismiss()
    }
    dialog.let {
        it.show()
    }
    true
} else false
