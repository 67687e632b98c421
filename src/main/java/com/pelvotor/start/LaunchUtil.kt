/*
 * The login gate. The app registers, once at start, how to read whether a user is logged in
 * (jsonData) and how to run its login flow (onLoginNext). getStartLogin lets a logged-in user pass
 * straight through and sends anyone else to the login flow, whose outcome is reported to the
 * caller's IOnLoginNext.
 */
package com.pelvotor.start

import androidx.fragment.app.FragmentActivity
import com.pelvotor.start.jk.IOnLoginNext

object LaunchUtil {
    private var jsonData: (() -> Any?)? = null
    private var onLoginNext: ((FragmentActivity, IOnLoginNext) -> Unit)? = null

    /**
     * @param jsonData 当前登录信息，true或非空内容表示已登录
     * @param onLoginNext 打开登录界面，登录结果回调给IOnLoginNext
     */
    fun init(jsonData: () -> Any?, onLoginNext: (ac: FragmentActivity, ic: IOnLoginNext) -> Unit) {
        this.jsonData = jsonData
        this.onLoginNext = onLoginNext
    }

    @JvmStatic
    fun getIsLogin(): Boolean {
        return when (val data = jsonData?.invoke()) {
            null -> false
            is Boolean -> data
            is CharSequence -> data.isNotBlank()
            else -> true
        }
    }

    /**
     * 已登录直接回调true，否则走登录流程
     */
    @JvmStatic
    fun getStartLogin(activity: FragmentActivity, next: IOnLoginNext) {
        if (getIsLogin()) {
            next.isLogin(true)
            return
        }
        val login = onLoginNext
        if (login == null || activity.isFinishing) {
            next.isLogin(false)
        } else {
            login(activity, next)
        }
    }
}
