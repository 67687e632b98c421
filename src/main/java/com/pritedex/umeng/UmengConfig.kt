/*
 * Settings the App gives UMengUtil: analytics switches, the Umeng app key and channel, and the
 * share platforms' ids and secrets.
 */
package com.pritedex.umeng

import android.content.Context

interface UmengConfig {
    fun isDebug(): Boolean

    fun isEncrypt(): Boolean

    fun getChannel(): String?

    /**
     * true:页面自动采集
     */
    fun isAutoCollectionMode(): Boolean

    fun getContext(): Context

    fun getAppKey(): String?

    fun getWxId(): String?

    fun getWxSecret(): String?

    fun getQqId(): String?

    fun getQqKey(): String?

    fun getSinaId(): String?

    fun getSinaSecret(): String?

    fun getSinaRedirecUrl(): String?
}
