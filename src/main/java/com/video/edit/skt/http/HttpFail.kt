package com.video.edit.skt.http

/**
 * @program: HttpFail
 *
 * @description: 请求失败
 **/
data class HttpFail(val errorCode: Int, val msg: String?)
