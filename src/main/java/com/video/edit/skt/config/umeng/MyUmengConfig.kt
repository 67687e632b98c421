/*
 * Supplies the settings UmengConfig asks for as fixed values. Debug mode mirrors Config.isDebug,
 * encryption is always on, auto collection is always off, and no channel is given. The context is
 * the app-wide APP.context, and every key and id comes from the companion constants.
 */
package com.video.edit.skt.config.umeng

import android.content.Context
import com.pritedex.base.app.APP
import com.pritedex.umeng.UmengConfig
import com.video.edit.skt.config.Config

class MyUmengConfig : UmengConfig {
    override fun isDebug(): Boolean {
        return Config.isDebug
    }

    override fun isEncrypt(): Boolean {
        return true
    }

    override fun getChannel(): String? {
        return null
    }

    override fun isAutoCollectionMode(): Boolean {
        return false
    }

    override fun getContext(): Context {
        return APP.context
    }

    override fun getAppKey(): String? {
        return APP_KEY
    }

    override fun getWxId(): String? {
        return wxId
    }

    override fun getWxSecret(): String? {
        return wxSecret
    }

    override fun getQqId(): String? {
        return qqId
    }

    override fun getQqKey(): String? {
        return qqKey
    }

    override fun getSinaId(): String? {
        return sinaId
    }

    override fun getSinaSecret(): String? {
        return sinaSecret
    }

    override fun getSinaRedirecUrl(): String? {
        return sinaRedirecUrl
    }

    /**
     * MyUmengUtil reads APP_KEY directly and skips setup and forwarding when it is empty, so this
     * constant gates the whole integration.
     */
    companion object {
        val APP_KEY = "YOUR_UMENG_APP_KEY"
        val wxId = "YOUR_WECHAT_APP_ID"
        val wxSecret = "YOUR_WECHAT_APP_SECRET"
        val qqId = ""
        val qqKey = ""
        val sinaId = ""
        val sinaSecret = ""
        val sinaRedirecUrl = "http://sns.whalecloud.com/sina2/callback"
    }
}
