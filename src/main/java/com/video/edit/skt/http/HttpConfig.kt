/*
 * Configures the shared HTTP client. It takes the debug flag from Config, uses the app context and
 * a base URL (from the skt.server property, else its own host), and keeps no cookies. A
 * TokenInterceptor is added to every request. Request content is sent without change, and the
 * connect and read timeouts are 15 seconds each. The companion object builds one service from
 * these settings.
 */
package com.video.edit.skt.http

import android.content.Context

import com.pritedex.base.app.APP
import com.pritedex.http.rx.BaseHttpMethods
import com.video.edit.skt.config.Config

import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.Interceptor

/**
 * @Description: 网络请求配置
 */
open class HttpConfig : BaseHttpMethods<HttpService>() {

    // 是否打印填加日志
    override fun isDebug(): Boolean {
        return Config.isDebug
    }

    override fun getContext(): Context {
        return APP.getContext()
    }


    override fun getBaseUrl(): String {
        return BASE_URL
    }

    override fun saveFromResponse(httpUrl: HttpUrl, list: MutableList<Cookie>) {

    }

    /**
     * No cookie is attached to any request, and saveFromResponse drops the cookies that come back.
     */
    override fun loadForRequest(httpUrl: HttpUrl): MutableList<Cookie> = arrayListOf()

    override fun getInterceptor(): Interceptor? = TokenInterceptor()

    override fun getDebugParamStr(): String? = null

    /**
     * Content is returned unchanged, so requests go out unencrypted.
     */
    override fun encrypt(content: String): String = content

    override fun getConnectTimeOutSecond(): Int = 15//连接超时时间

    override fun getReadTimeOutSecond(): Int = 15//读取超时时间

    override fun reset() {

    }

    companion object {
        private const val TAG = "HttpConfig"

        /**
         * The one setting that points the app at another server: the system property skt.server,
         * e.g. "http://127.0.0.1:8080/". Null when unset, and then the addresses below keep
         * their own hosts.
         */
        val SERVER: String? = System.getProperty("skt.server")?.let { if (it.endsWith("/")) it else "$it/" }

        val BASE_URL = SERVER?.let { it + "api/" } ?: "https://api.videoapp.example/api/"
        val BASE_URL_H5 = SERVER ?: "https://m.videoapp.example/"


        /**
         * Built on first access and then shared by every caller. Kotlin's default lazy
         * initialization is synchronized, so only one instance is created.
         */
        val service: HttpService by lazy {
            HttpConfig().httpService
        }


    }
}
