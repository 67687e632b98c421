/*
 * Extension functions that create an HttpMethods request tied to a LifecycleOwner, each fixing one
 * HttpMethodType. The optional builder lambda is passed through unchanged to configure that
 * request's HttpMethodsConfig.
 */
package com.video.edit.skt.http

import androidx.lifecycle.LifecycleOwner

import com.pritedex.http.rx.HttpMethodType

fun LifecycleOwner.post(builder: ((HttpMethodsConfig.Builder) -> Unit)? = null)=HttpMethods(HttpMethodType.HttpPost,this,builder)

/**
 * Uses HttpPostSingleFileUseUrl, which HttpQuest sends through the second service and which reads
 * its MultipartBody.Part from params under HTTP_MAP_KEY.
 */
fun LifecycleOwner.postFile(builder: ((HttpMethodsConfig.Builder) -> Unit)? = null)=HttpMethods(HttpMethodType.HttpPostSingleFileUseUrl, this, builder)

fun LifecycleOwner.postJson(builder: ((HttpMethodsConfig.Builder) -> Unit)? = null)=HttpMethods(HttpMethodType.HttpPostJson, this, builder)

fun LifecycleOwner.postBodyJson(builder: ((HttpMethodsConfig.Builder) -> Unit)? = null)=HttpMethods(HttpMethodType.HttpBodyJson,this,builder)

fun LifecycleOwner.get(builder: ((HttpMethodsConfig.Builder) -> Unit)? = null)=HttpMethods(HttpMethodType.HttpGetUseUrl,this,builder)
