/*
 * Plain stand-in for the Tencent search SDK. Tencent's web service can't be reached, so
 * geo2address asks the backend stand-in instead: GET {skt.server}geo/address?location=lat,lng
 * through OkHttp, parsed with Gson. Calls run one at a time, in the order made, and every answer
 * reaches the listener on the main thread; with skt.server unset, an unreachable server or a
 * failed answer it goes to onFailure.
 */
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.tools.net.http.HttpResponseListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class TencentSearch {
    private static final OkHttpClient CLIENT;

    static {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(1);
        CLIENT = new OkHttpClient.Builder().dispatcher(dispatcher).build();
    }

    public TencentSearch(Context context) {
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<BaseObject> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        String server = System.getProperty("skt.server");
        HttpUrl base = server == null ? null : HttpUrl.parse(server.endsWith("/") ? server : server + "/");
        if (base == null) {
            main.post(() -> listener.onFailure(-1, "no server: the skt.server setting is unset", null));
            return;
        }
        HttpUrl url = base.newBuilder().addPathSegments("geo/address")
                .addQueryParameter("location", param.location.latitude + "," + param.location.longitude).build();
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onFailure(-1, String.valueOf(e.getMessage()), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                try (response) {
                    Geo2AddressResultObject result = new Gson().fromJson(response.body().string(), Geo2AddressResultObject.class);
                    if (!response.isSuccessful() || result == null || result.status != 0) {
                        String message = result == null || result.message == null ? "HTTP " + code : result.message;
                        main.post(() -> listener.onFailure(code, message, null));
                    } else {
                        main.post(() -> listener.onSuccess(code, result));
                    }
                } catch (Exception e) {
                    main.post(() -> listener.onFailure(code, String.valueOf(e.getMessage()), e));
                }
            }
        });
    }
}
