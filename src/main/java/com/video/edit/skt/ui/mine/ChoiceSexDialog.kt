/*
 * Bottom list dialog for picking the user's sex. A choice is saved on the server as sex 1 (男) or
 * 2 (女); the updated user goes to the change callback and the dialog closes.
 */
package com.video.edit.skt.ui.mine

import androidx.fragment.app.FragmentActivity
import com.video.edit.skt.http.entity.UserInfoEntity
import com.video.edit.skt.http.postJson

class ChoiceSexDialog(
    activity: FragmentActivity,
    change: (UserInfoEntity) -> Unit
) : BottomListDialog(activity, arrayListOf("男", "女")) {
    init {
        onclick = { index ->
            activity.postJson { showLoadDialog = true }.changeUserInfo("sex" to index + 1) {
                change(it)
                dismiss()
            }
        }
    }
}
