/*
 * Builds, once, the Retrofit service S named by the subclass's type argument: OkHttp with the
 * subclass's timeouts, cookie hooks and interceptor, JSON bodies passed through encrypt, the debug
 * parameter string appended to every URL in debug builds, String (scalars) and Gson converters,
 * and RxJava2 call adaptation.
 */
package com.pritedex.http.rx;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pritedex.base.util.ReflexUtil;
import com.pritedex.base.util.UIHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class BaseHttpMethods<S> {
    /**
     * Built on the first getHttpService call and returned unchanged afterwards. Nothing here
     * clears it, so later changes to the base URL, timeouts or interceptor do not reach this
     * instance.
     */
    private S httpService;

    protected abstract boolean isDebug();

    protected abstract Context getContext();

    protected abstract String getBaseUrl();

    protected abstract void saveFromResponse(HttpUrl httpUrl, List<Cookie> list);

    protected abstract List<Cookie> loadForRequest(HttpUrl httpUrl);

    /**
     * 额外的拦截器，可为null
     */
    protected abstract Interceptor getInterceptor();

    /**
     * debug时拼接到每个请求url后的参数（如 "a=1&b=2"），可为null
     */
    protected abstract String getDebugParamStr();

    /**
     * 加密json请求体
     */
    protected abstract String encrypt(String content);

    protected abstract int getConnectTimeOutSecond();

    protected abstract int getReadTimeOutSecond();

    /**
     * 创建service前调用
     */
    protected abstract void reset();

    /**
     * Synchronized, so concurrent first calls build a single service. reset runs just before that
     * build and not again for this instance.
     */
    @SuppressWarnings("unchecked")
    public synchronized S getHttpService() {
        if (httpService == null) {
            reset();
            Class<S> clz = (Class<S>) ReflexUtil.getParadigmClass(getClass(), 0);
            httpService = createRetrofit().create(clz);
        }
        return httpService;
    }

    /**
     * Scalars is registered before Gson because Retrofit tries converters in order and Gson
     * accepts every type. With this order, String and primitive bodies and results are handled as
     * plain text instead of JSON.
     */
    protected Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(createClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The write timeout reuses the read-timeout value. prepareRequest is added before the optional
     * extra interceptor, and application interceptors run in the order they are added, so the
     * extra one sees the rewritten URL and the encrypted body.
     */
    protected OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(getConnectTimeOutSecond(), TimeUnit.SECONDS)
                .readTimeout(getReadTimeOutSecond(), TimeUnit.SECONDS)
                .writeTimeout(getReadTimeOutSecond(), TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
                        BaseHttpMethods.this.saveFromResponse(url, cookies);
                    }

                    @NonNull
                    @Override
                    public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
                        return BaseHttpMethods.this.loadForRequest(url);
                    }
                })
                .addInterceptor(this::prepareRequest);
        Interceptor interceptor = getInterceptor();
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    /**
     * Rewrites each outgoing request in two steps: it adds the debug parameters to the URL, then
     * replaces a JSON body with its encrypted form. The method and headers are kept.
     */
    private Response prepareRequest(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        Request.Builder rb = request.newBuilder();
        String debugParam = getDebugParamStr();
        if (isDebug() && !TextUtils.isEmpty(debugParam)) {
            // Uses ? or & depending on whether a query already exists: .../god plus "a=1&b=2"
            // gives .../god?a=1&b=2, and .../god?x=1 gives .../god?x=1&a=1&b=2.
            HttpUrl url = HttpUrl.get(request.url() + (request.url().query() == null ? "?" : "&") + debugParam);
            rb.url(url);
        }
        RequestBody body = request.body();
        MediaType type = body == null ? null : body.contentType();
        // Only the json subtype, as in application/json; charset=utf-8, is encrypted; form,
        // multipart and bodyless requests pass through unchanged. The whole body is read into
        // memory as UTF-8 text, and the encrypted string is sent with the same media type.
        if (type != null && "json".equals(type.subtype())) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            rb.method(request.method(), RequestBody.create(encrypt(buffer.readUtf8()), type));
        }
        Request finalRequest = rb.build();
        Response response = chain.proceed(finalRequest);
        // Logs only in debug builds, after the response arrives, with the final URL including any
        // debug parameters and the status code.
        if (isDebug()) {
            UIHelper.showLog("Http", finalRequest.method() + " " + finalRequest.url() + " -> " + response.code());
        }
        return response;
    }
}
