/*
 * Uses the same settings as HttpConfig but raises both timeouts to 180 seconds, and keeps its own
 * lazily built service.
 */
package com.video.edit.skt.http

/**
 * @Description: 网络请求配置
 */
class HttpDownLoadConfig : HttpConfig() {

    override fun getConnectTimeOutSecond(): Int = 180//连接超时时间

    override fun getReadTimeOutSecond(): Int = 180//读取超时时间

    companion object {
        val service: HttpService by lazy {
            HttpDownLoadConfig().httpService
        }
    }
}
