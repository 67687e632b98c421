/*
 * Wraps UMengUtil so callers need not track setup order. init builds one MyUmengConfig, passes it
 * to both init and initShare, and then sets isUmengInit. Every other method returns early until
 * InitUtil.isInit is true, runs init on APP.context if it has not yet succeeded, and then forwards
 * its arguments. statics and reportError also stop on an empty APP_KEY, while the activity
 * callbacks forward without that check.
 */
package com.video.edit.skt.config.umeng

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.pritedex.base.app.APP
import com.pritedex.base.util.UIHelper
import com.pritedex.umeng.UMengUtil
import com.video.edit.skt.config.Config
import com.video.edit.skt.launch.InitUtil

object MyUmengUtil {
    /**
     * Stays false when init returns on an empty APP_KEY, so each later forwarding call tries init
     * again.
     */
    private var isUmengInit = false
    fun init(context: Context?) {
        // The process check only picks which debug log line is written; init goes on in every
        // process.
        val isMainProcess = UIHelper.isMainProcess(context)
        if (isMainProcess) {
            if (Config.isDebug) Log.e("Umeng", "主进程初始化友盟")
        } else {
            if (Config.isDebug) Log.e("Umeng", "其他进程初始化友盟")
        }
        // Returning here leaves isUmengInit false and skips both UMengUtil calls.
        if (TextUtils.isEmpty(MyUmengConfig.APP_KEY)) return
        val config = MyUmengConfig()
        UMengUtil.instance().init(config)
        UMengUtil.instance().initShare(config)
        isUmengInit = true
    }

    fun statics(id: String?, key: String?, value: String?) {
        // Calls made before InitUtil marks setup done are dropped, not queued.
        if (!InitUtil.isInit) return
        if (TextUtils.isEmpty(MyUmengConfig.APP_KEY)) return
        if (!isUmengInit) init(APP.context)
        UMengUtil.instance().statics(id, key, value)
    }

    fun reportError(context: Context?, e: Throwable?) {
        if (!InitUtil.isInit) return
        if (TextUtils.isEmpty(MyUmengConfig.APP_KEY)) return
        if (!isUmengInit) init(APP.context)
        UMengUtil.instance().reportError(context, e)
    }

    fun onResume(mActivity: Activity?) {
        if (!InitUtil.isInit) return
        if (!isUmengInit) init(APP.context)
        UMengUtil.instance().onResume(mActivity)
    }

    fun onPause(mActivity: Activity?) {
        if (!InitUtil.isInit) return
        if (!isUmengInit) init(APP.context)
        UMengUtil.instance().onPause(mActivity)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!InitUtil.isInit) return
        if (!isUmengInit) init(APP.context)
        UMengUtil.instance().onActivityResult(requestCode, resultCode, data)
    }
}
