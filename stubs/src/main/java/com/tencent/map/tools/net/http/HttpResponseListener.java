/*
 * Plain stand-in for the Tencent map SDK utilities: the answer of a web-service call, given on the
 * main thread.
 */
package com.tencent.map.tools.net.http;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String message, Throwable throwable);
}
