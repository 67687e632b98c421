/*
 * Shorthands for the request blocks the endpoint methods of HttpMethods take: a block run on an
 * HttpStateDsl to register the start, success, error and finally callbacks of one request.
 */
package com.video.edit.skt.http

typealias HttpStateDslHttp<T> = HttpStateDsl<T>.() -> Unit

typealias HttpSuccessHttp<T> = HttpStateDsl<T>.() -> Unit
