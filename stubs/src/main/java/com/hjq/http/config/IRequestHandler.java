/*
 * Stand-in for the EasyHttp library: turns the raw OkHttp response into the value the listener
 * expects. Called on an OkHttp thread; the result or the exception is delivered on the main thread.
 */
package com.hjq.http.config;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {
    /**
     * @param type the listener's type argument, e.g. HttpData<List<X>> for an
     *             HttpCallback<HttpData<List<X>>>; Object when the listener names none
     * @return the value handed to OnHttpListener.onSucceed; throw to report a failure instead
     */
    Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception;

    /** Maps a failure (network error or an exception thrown by requestSucceed) to what onFail gets. */
    default Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e) {
        return e;
    }
}
