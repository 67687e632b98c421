/*
 * Bottom list dialog with two fixed entries whose click handler, set in init, only dismisses the
 * dialog.
 */
package com.video.edit.skt.ui.mine

import androidx.fragment.app.FragmentActivity
import com.video.edit.skt.http.entity.UserInfoEntity

class ChoicePhotoDialog(
    activity: FragmentActivity,
    key: String,
    change: ((UserInfoEntity) -> Unit)? = null,
    pathListener: ((String) -> Unit)? = null
) : BottomListDialog(activity, arrayListOf("相机", "相册")) {
    init {
        onclick = {
            dismiss()
        }
    }
}
