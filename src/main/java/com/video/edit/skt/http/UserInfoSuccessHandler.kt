/*
 * Acts on a fetched UserInfoEntity in one of three ways. When category passes notEmpty(), it
 * stores the entity through KvUserInfo.setLogin and reports true to loadState. Otherwise, if
 * methods.owner is an IAcCallBack, it launches CategoryActivity. In any other case it reports
 * false.
 */
package com.video.edit.skt.http

import com.pelvotor.start.jk.IAcCallBack
import com.weldarel.mylibrary.ext.notEmpty
import com.video.edit.skt.http.entity.UserInfoEntity
import com.video.edit.skt.ui.mine.CategoryActivity
import com.video.edit.skt.util.KvUserInfo

internal class UserInfoSuccessHandler(
    private val loadState: (Boolean) -> Unit,
    private val methods: HttpMethods
) : Function1<UserInfoEntity, Unit> {
    override fun invoke(userInfo: UserInfoEntity) {
        if (userInfo.category.notEmpty()) {
            KvUserInfo.setLogin(userInfo)
            loadState?.invoke(true)
        } else if (methods.owner is IAcCallBack) {
            // loadState is not called on this branch.
            CategoryActivity.launch(userInfo, methods.owner)
        } else {
            loadState?.invoke(false)
        }
    }
}
