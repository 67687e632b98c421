/*
 * An OkHttp interceptor that attaches the stored token as a Skt-Authorization header to every
 * request. When the token is empty, the request proceeds unchanged.
 */
package com.video.edit.skt.http

import com.video.edit.skt.util.KvUserInfo

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val token=KvUserInfo.token
        return if(token.isEmpty()){
            chain.proceed(chain.request())
        }else{
            val request = chain.request().newBuilder().addHeader("Skt-Authorization", token).build()
            chain.proceed(request)
        }
    }
}
