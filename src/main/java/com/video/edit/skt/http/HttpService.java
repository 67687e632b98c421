/*
 * Retrofit endpoints that all return the response body as a raw String Observable, which callers
 * then parse. Path variants use encoded = true so a path containing slashes is inserted as given.
 * Url variants take a full or relative address. QueryMap adds key-value query parameters, and
 * Multipart variants upload a single file part.
 */
package com.video.edit.skt.http;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 接口请求类
 */
public interface HttpService {

    @POST("{path}")
    Observable<String> httpPost(@Path(value = "path", encoded = true) String path);

    @POST("{path}")
    Observable<String> httpPost(@Path(value = "path", encoded = true) String path, @Body RequestBody file);

    /**
     * Each map entry becomes a query parameter on the URL; it is not sent in the POST body.
     */
    @POST("{path}")
    Observable<String> httpPost(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, Object> queryKeyValues);

    @POST
    @Multipart
    Observable<String> httpPostSingleFileUseUrl(@Url String url, @Part MultipartBody.Part file);

    @POST
    @Multipart
    Observable<String> httpPostSingleFileUseUrl(@Url String url, @QueryMap Map<String, Object> queryKeyValues, @Part MultipartBody.Part file);

    @GET
    Observable<String> httpGetUseUrl(@Url String url);

    @GET
    Observable<String> httpGetUseUrl(@Url String url, @QueryMap Map<String, Object> queryKeyValues);

}
