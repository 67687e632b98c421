/*
 * Stand-in for the EasyHttp library: the result of one request, on the main thread: onStart,
 * then onSucceed or onFail, then onEnd.
 */
package com.hjq.http.listener;

import okhttp3.Call;

public interface OnHttpListener<T> {
    default void onStart(Call call) {
    }

    void onSucceed(T result);

    void onFail(Exception e);

    default void onEnd(Call call) {
    }
}
