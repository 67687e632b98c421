/*
 * Runs an RxJava request and unwraps a JSON envelope with status, message and data into the
 * caller's callbacks. doHttp gathers the callbacks from an HttpStateDsl block, sets up an optional
 * StateLayout, and builds a SimpleSubscriber that parses the reply. finalDoHttp checks the
 * network, picks the service call for the method type, and subscribes. Every path ends in
 * onSuccess or onFail, and each of those runs onFinally, except the early returns noted below.
 */
package com.video.edit.skt.http

import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner

import com.drake.statelayout.StateLayout
import com.drake.statelayout.stateCreate
import com.google.gson.JsonParser
import com.pritedex.base.app.APP
import com.pritedex.base.util.GsonUtil
import com.pritedex.base.util.NetWorkUtils
import com.pritedex.base.util.UIHelper
import com.pritedex.http.rx.HttpMethodType
import com.video.edit.skt.R
import com.video.edit.skt.config.Config
import com.video.edit.skt.http.entity.BaseData
import com.video.edit.skt.util.KvUserInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * HttpMethodsConfig.create(builder) runs on every doHttp call, so the builder lambda runs again on
 * each retry.
 */
open class HttpQuest constructor(val owner:LifecycleOwner,val builder: ((HttpMethodsConfig.Builder) -> Unit)? = null){

    private val httpService: HttpService by lazy { HttpConfig.service }

    /**
     * Only HttpPostSingleFileUseUrl uploads use this service from HttpDownLoadConfig. All other
     * method types use httpService.
     */
    private val httpService2: HttpService by lazy { HttpDownLoadConfig.service }

    companion object{
        /**
         * Key under which params carries a prebuilt JSON String for HttpBodyJson or a
         * MultipartBody.Part for HttpPostSingleFileUseUrl.
         */
        const val HTTP_MAP_KEY="HTTP_MAP_KEY"
    }

    protected fun <T> doHttp(httpMethodType: HttpMethodType, path: String, params: Map<String, Any?>?, type: Type, apiDSL: HttpStateDsl<T>.() -> Unit){
        UIHelper.showLog("Http_params",params)
        val config=HttpMethodsConfig.create(builder)
        // Each line applies apiDSL to a fresh HttpStateDsl, so the caller's block runs four times
        // per request and any side effects in it repeat.
        val onStart=HttpStateDsl<T>().apply(apiDSL).onStart
        val onSuccess=HttpStateDsl<T>().apply(apiDSL).onSuccess
        val onFinally=HttpStateDsl<T>().apply(apiDSL).onFinally
        val onError=HttpStateDsl<T>().apply(apiDSL).onError
        onStart?.invoke()
        // A StateLayout is used as is, and any other view is wrapped by stateCreate. Tapping the
        // view with id retry calls doHttp again with the same arguments, building a new
        // subscriber.
        val stateLayout=config.stateView?.run {
            if(this is StateLayout)this else (parent as? StateLayout) ?: stateCreate()
        }?.apply {
            retryIds = R.id.retry
            showLoading(refresh = false)
            onRefresh {
                doHttp(httpMethodType, path, params, type, apiDSL)
            }
        }
        val subscriber=object:SimpleSubscriber<String?>(owner, config.showLoadDialog){
            override fun onSucceed(result: String?) {
                try {
                    // A null or empty body returns here without calling onSuccess, onError or
                    // onFinally.
                    if(result.isNullOrEmpty())return
                    val baseData=GsonUtil.instance().fromJson(result,BaseData::class.java)
                    // Status 1 counts as success. For example, {"status":1,"data":null} gives
                    // onSuccess("") when type is String, but onFail with the envelope's message
                    // for any other class type.
                    if(baseData.status== Config.SUCCESS_CODE){
                        val jsonObject= JsonParser.parseString(result).asJsonObject
                        val dataJson=jsonObject.get("data")
                        // Status 1 with no data key falls through to onFail with the envelope's
                        // message.
                        if(dataJson!=null){
                            val dataString=dataJson.toString()
                            val obj=when(type){
                                String::class.java->{
                                    // asString works only on JSON primitives. An object or array
                                    // here throws, and the catch reports it through onFail(-1).
                                    if(dataString=="null") "" else dataJson.asString
                                }
                                Any::class.java->{
                                    ""
                                }
                                else->{
                                    if(dataString=="null"){onFail(baseData.status,baseData.message);return}
                                    GsonUtil.instance().fromJson<Any>(dataString,type)
                                }
                            }
                            stateLayout?.showContent()
                            // The cast is unchecked. An exception thrown inside onSuccess is also
                            // caught below and turned into onFail, after showContent has already
                            // run.
                            onSuccess?.invoke(obj as T)
                            onFinally?.invoke()
                            return
                        }
                    }else if(baseData.status==Config.TOKEN_BAD_CODE){
                        // A 401 clears the stored login before reporting, so later requests carry
                        // no token header.
                        KvUserInfo.outLogin()
                        onFail(baseData.status,"长时间未登录,请重新登录!")
                        return
                    }
                    onFail(baseData.status,baseData.message)
                }catch (e:Throwable){
                    e.printStackTrace()
                    onFail(-1,"数据异常")
                }
            }
            override fun onFail(code:Int,msg:String?) {
                // An onError that returns true marks the failure as handled and suppresses the
                // toast. A missing handler counts as false.
                val state=onError?.invoke(HttpFail(code,msg))?:false
                if(!state)UIHelper.showToastShort(msg)
                stateLayout?.showError()
                onFinally?.invoke()
            }
        }
        subscriber.cacheKey=config.cacheKey
        // Caching is on only when a non-empty cacheKey was configured.
        subscriber.setCacheEnable(!TextUtils.isEmpty(config.cacheKey))
        finalDoHttp(httpMethodType, path, params,subscriber)
    }

    private fun finalDoHttp(httpMethodType: HttpMethodType, path: String,params: Map<String, Any?>?,subscriber: SimpleSubscriber<String?>){
        // With no network, the request fails at once on the calling thread and nothing is
        // subscribed.
        if(!NetWorkUtils.isNetworkAvailable(APP.getContext())){
            subscriber.onFail(-1,"网络异常，请检查您的网络")
            return
        }
        // With null params, the POST variants call httpPost(path) with no body. HttpPostJson
        // serializes the whole map with Gson, while HttpBodyJson sends the string stored under
        // HTTP_MAP_KEY as is.
        val apiService=when{
            httpMethodType==HttpMethodType.HttpGetUseUrl->{ if(params==null)httpService.httpGetUseUrl(path) else httpService.httpGetUseUrl(path,params);   }
            httpMethodType==HttpMethodType.HttpPost->{ if(params==null)httpService.httpPost(path) else httpService.httpPost(path,params) }
            httpMethodType==HttpMethodType.HttpPostJson->{ if(params==null)httpService.httpPost(path) else{val formatJson=GsonUtil.instance().toJson(params);val body = formatJson.toRequestBody("application/json; charset=UTF-8".toMediaType());httpService.httpPost(path,body) } }
            httpMethodType== HttpMethodType.HttpBodyJson->{ val formatJson=params?.get(HTTP_MAP_KEY) as String?; if(formatJson==null)httpService.httpPost(path) else{val body = formatJson.toRequestBody("application/json; charset=UTF-8".toMediaType()); httpService.httpPost(path,body) } }
            httpMethodType==HttpMethodType.HttpPostSingleFileUseUrl->{ val partFile=params?.get(HTTP_MAP_KEY) as MultipartBody.Part?;httpService2.httpPostSingleFileUseUrl(path,partFile) }
            else->null
        }
        // Method types without a branch above end up here.
        if(apiService==null){
            subscriber.onFail(-1,"未知请求出错")
            return
        }
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can update views.
        apiService.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber)
    }
}
