/*
 * Sets up the base library, then starts analytics, the BridaTix SDK, sharing and a crash handler
 * only if the stored agreement flag is true. isInit is set only on that path, so an early call
 * before acceptance repeats the base setup when LaunchUtil calls again from the agreement dialog.
 */
package com.video.edit.skt.launch

import android.app.Application
import android.content.Context
import android.util.Log

import com.pritedex.base.NeverCrashHelper
import com.pritedex.base.app.APP
import com.pritedex.base.jk.OnCrashListener
import com.pritedex.base.util.SharePHelper
import com.pritedex.base.util.UIHelper
import com.lansosdk.self.base.HLanSoEditor
import com.lansosdk.videoeditor.LanSoEditor
import com.video.edit.skt.config.Config
import com.video.edit.skt.config.MyBaseBridaTixRequest
import com.video.edit.skt.config.MyBridaTixRequest
import com.video.edit.skt.config.umeng.MyUmengUtil
import com.video.edit.skt.util.ShareUtil

object InitUtil {
    var isInit = false
    fun init(application: Application) {
        if (isInit) {
            return
        }
        val context: Context = application.applicationContext

        APP.init(application, Config.isDebug)
        APP.setAppRequest(MyAppRequest())
        // This is the key LaunchUtil checks. It reads false when the key was never written.
        val agreed = SharePHelper.instance().readObject("isShowUserAgreement", false)
        if (agreed) {
            MyUmengUtil.init(context)
            initBridaTix(context)
            ShareUtil.init()
            isInit = true
            NeverCrashHelper.init(object : OnCrashListener {
                // Every caught crash is sent to the analytics error report. Debug builds also log
                // it, show a toast and print the stack trace.
                override fun onCrash(e: Throwable?) {
                    MyUmengUtil.reportError(context, e)
                    if (Config.isDebug) {
                        Log.e("Throwable", "${e?.message}")
                        UIHelper.showToastShort("发生错误-${e?.message}")
                        e?.printStackTrace()
                    }
                }

                override fun isLoop() = false
            })
        }
    }

    private fun initBridaTix(context: Context) {
        LanSoEditor.initSDK(context, "rui_BridaTixSDK_android_26.key", MyBridaTixRequest())
        try {
            HLanSoEditor.instance().initSDK(context, MyBaseBridaTixRequest())
        } catch (e: UnsatisfiedLinkError) {
            // The request is stored before the engine's native libraries are loaded; where those
            // libraries are missing the load throws, and the app still starts with the request set.
        }
    }
}
