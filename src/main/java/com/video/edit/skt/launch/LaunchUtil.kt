/*
 * Gates the launch flow on the user agreement. The caller's continuation runs once the agreement
 * is accepted, either earlier through the stored flag or now through a blocking dialog. The
 * in-memory isInit flag lets later calls in the same process go straight to the callback.
 */
package com.video.edit.skt.launch

import androidx.fragment.app.FragmentActivity

import com.pritedex.base.jk.OnSimpleListener
import com.pritedex.base.util.SharePHelper
import com.video.edit.skt.dialog.UserAgreementDialog

/**
 * 启动页相关功能
 * */
object LaunchUtil {
    private var isInit = false
    /**
     * 启动页初始化
     * */
    fun init(
        activity: FragmentActivity,
        onSimpleListener: OnSimpleListener?
    ) {
        if (isInit) {
            onSimpleListener?.onListen()
            return
        }
        //检查是否需要显示用户协议界面
        launchStep1ForCheckShowUserAgreement(activity, onSimpleListener)
    }

    /**
     * 启动第一步：检查应用初次启动时是否展示用户协议界面
     * */
    private fun launchStep1ForCheckShowUserAgreement(
        activity: FragmentActivity,
        onSimpleListener: OnSimpleListener?
    ) {
        val agreed = SharePHelper.instance().readObject("isShowUserAgreement", false)
        // A stored true means the user accepted earlier, so no dialog is shown and InitUtil is not
        // called here.
        if (agreed != null && agreed) {
            initAppConfig {
                onSimpleListener?.onListen()
            }
            isInit = true
        } else {
            UserAgreementDialog().apply {
                // The dialog cannot be dismissed by touch or Back, so the flow continues only
                // through the ensure listener.
                setDialogNoDismissByTouchAndBackPress()
                onEnsureListener = OnSimpleListener {
                    InitUtil.init(activity.application)
                    initAppConfig {
                        onSimpleListener?.onListen()
                    }
                    isInit = true
                }
            }.show(activity)
        }
    }


    /**
     * 直接回调监听
     * */
    private fun initAppConfig(onSimpleListener: OnSimpleListener?) {
        // Calls the listener at once, so the continuation runs synchronously on the caller's
        // thread.
        onSimpleListener?.onListen()
    }
}
