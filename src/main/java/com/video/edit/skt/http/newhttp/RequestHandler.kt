/*
 * Turns EasyHttp replies into the type each callback asks for, with Gson. The whole reply body is
 * read into that type (an HttpData envelope or an api's own DataBean); only a list asked for out
 * of an object reply is taken from the reply's data field. String gets the raw body. Failures
 * reach the callbacks with a message fit for a toast.
 */
package com.video.edit.skt.http.newhttp

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHandler
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type

class RequestHandler(private val application: Application) : IRequestHandler {
    private val gson = Gson()

    override fun requestSucceed(lifecycle: LifecycleOwner, api: IRequestApi, response: Response, type: Type): Any? {
        if (!response.isSuccessful) {
            throw IOException("服务器请求异常(${response.code})")
        }
        val body = response.body?.string() ?: throw IOException("服务器数据为空")
        if (type == String::class.java) return body
        val json = JsonParser.parseString(body)
        val raw = TypeToken.get(type).rawType
        // 列表类型时从 {"data":[...]} 里取
        val element = if (json.isJsonObject && json.asJsonObject.has("data")
            && (Collection::class.java.isAssignableFrom(raw) || raw.isArray)
        ) json.asJsonObject.get("data") else json
        return gson.fromJson<Any>(element, type)
    }

    override fun requestFail(lifecycle: LifecycleOwner, api: IRequestApi, e: Exception): Exception {
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return when {
            cm?.activeNetworkInfo?.isConnected != true -> Exception("网络异常，请检查您的网络", e)
            e is JsonParseException || e is IllegalStateException -> Exception("数据异常", e)
            else -> e
        }
    }
}
