/*
 * Stand-in for the EasyHttp library: one request, sent through the OkHttpClient of EasyConfig.
 * The IRequestApi object's fields (not static, not transient; @SerializedName renames) become the
 * parameters: the query of a GET, a form body of a POST (values that are not plain scalars go as
 * JSON text). The URL is the server's host joined with the api's path. The configured handler
 * turns the response into the listener's type argument. Callbacks run on the main thread; when
 * the lifecycle owner is destroyed the call is cancelled and no callback follows. A network
 * failure is retried EasyConfig.getRetryCount() times, getRetryTime() ms apart.
 */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.annotations.SerializedName;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpMethod;
import com.hjq.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class HttpRequest<T extends HttpRequest<?>> {
    static final String TAG = "EasyHttp";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;
    private LifecycleEventObserver mObserver;
    volatile Call mCall;
    private volatile boolean mDestroyed;

    protected HttpRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public IRequestApi getRequestApi() {
        return mRequestApi;
    }

    public abstract HttpMethod getRequestMethod();

    /** The api's own URL when it is absolute, otherwise the server's host joined with the api's path. */
    protected String getRequestUrl(EasyConfig config) {
        String path = mRequestApi.getApi();
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        IRequestServer server = mRequestApi instanceof IRequestServer ? (IRequestServer) mRequestApi : config.getServer();
        String host = server.getHost();
        if (host.endsWith("/") && path.startsWith("/")) return host + path.substring(1);
        if (!host.endsWith("/") && !path.startsWith("/")) return host + "/" + path;
        return host + path;
    }

    public void request(OnHttpListener<?> listener) {
        OnHttpListener<Object> l = (OnHttpListener<Object>) listener;
        runOnMain(() -> {
            if (!bindLifecycle()) return;
            EasyConfig config = EasyConfig.getInstance();
            Call call;
            try {
                call = newCall(config);
            } catch (RuntimeException e) {
                l.onFail(e);
                unbindLifecycle();
                return;
            }
            Type type = listenerType(listener);
            l.onStart(call);
            enqueue(config, call, l, type, config.getRetryCount());
        });
    }

    private void enqueue(EasyConfig config, Call call, OnHttpListener<Object> listener, Type type, int retries) {
        mCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (retries > 0 && !c.isCanceled() && !mDestroyed) {
                    MAIN.postDelayed(() -> {
                        if (!mDestroyed) enqueue(config, c.clone(), listener, type, retries - 1);
                    }, config.getRetryTime());
                    return;
                }
                fail(config, c, listener, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                Object result;
                try (Response r = response) {
                    if (config.isLogEnabled()) Log.d(TAG, "<- " + r.code() + " " + r.request().url());
                    IRequestHandler handler = config.getHandler();
                    result = handler != null
                            ? handler.requestSucceed(mLifecycleOwner, mRequestApi, r, type)
                            : parse(r, type);
                } catch (Exception e) {
                    fail(config, c, listener, e);
                    return;
                }
                post(() -> {
                    listener.onSucceed(result);
                    listener.onEnd(c);
                    unbindLifecycle();
                });
            }
        });
    }

    private void fail(EasyConfig config, Call call, OnHttpListener<Object> listener, Exception e) {
        if (config.isLogEnabled()) Log.w(TAG, "request failed: " + call.request().url(), e);
        IRequestHandler handler = config.getHandler();
        Exception error = handler != null ? handler.requestFail(mLifecycleOwner, mRequestApi, e) : e;
        post(() -> {
            listener.onFail(error);
            listener.onEnd(call);
            unbindLifecycle();
        });
    }

    /** Used when no handler is configured: the body as text, or parsed with Gson. */
    private static Object parse(Response response, Type type) throws IOException {
        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
        String body = response.body() != null ? response.body().string() : "";
        if (type == String.class) return body;
        return GsonFactory.getSingletonGson().fromJson(body, type);
    }

    Call newCall(EasyConfig config) {
        HttpParams params = new HttpParams();
        if (mRequestApi != null) collectParams(mRequestApi, params);
        HttpHeaders headers = new HttpHeaders();
        for (Map.Entry<String, String> e : config.getHeaders().getHeaders().entrySet()) {
            headers.put(e.getKey(), e.getValue());
        }
        if (config.getInterceptor() != null) {
            config.getInterceptor().interceptArguments(this, params, headers);
        }
        String url = getRequestUrl(config);
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> e : headers.getHeaders().entrySet()) {
            builder.addHeader(e.getKey(), e.getValue());
        }
        if (getRequestMethod() == HttpMethod.GET) {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> e : params.getParams().entrySet()) {
                u.addQueryParameter(e.getKey(), toText(e.getValue()));
            }
            builder.url(u.build()).get();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.getParams().entrySet()) {
                form.add(e.getKey(), toText(e.getValue()));
            }
            builder.url(url).post(form.build());
        }
        Request request = builder.build();
        if (config.isLogEnabled()) Log.d(TAG, "-> " + request.method() + " " + url + " " + params.getParams());
        return config.getClient().newCall(request);
    }

    private static void collectParams(Object api, HttpParams params) {
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                // This stub renames a parameter with Gson's @SerializedName and skips static,
                // transient and synthetic fields, whereas EasyHttp itself renames a field with its
                // own @HttpRename annotation and leaves out fields marked @HttpIgnore.
                SerializedName name = f.getAnnotation(SerializedName.class);
                String key = name != null ? name.value() : f.getName();
                if (params.get(key) != null) continue;
                try {
                    f.setAccessible(true);
                    params.put(key, f.get(api));
                } catch (IllegalAccessException | RuntimeException e) {
                    Log.w(TAG, "cannot read " + f, e);
                }
            }
        }
    }

    private static String toText(Object value) {
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Enum) {
            return String.valueOf(value);
        }
        return GsonFactory.getSingletonGson().toJson(value);
    }

    /** The type argument the listener gives OnHttpListener<T>, or Object when it names none. */
    static Type listenerType(Object listener) {
        Type t = typeArgument(listener.getClass(), new HashMap<>());
        return t == null || t instanceof TypeVariable ? Object.class : t;
    }

    private static Type typeArgument(Class<?> c, Map<TypeVariable<?>, Type> bindings) {
        List<Type> supers = new ArrayList<>(Arrays.asList(c.getGenericInterfaces()));
        if (c.getGenericSuperclass() != null) supers.add(c.getGenericSuperclass());
        for (Type s : supers) {
            Map<TypeVariable<?>, Type> next = new HashMap<>();
            Class<?> raw;
            if (s instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) s;
                raw = (Class<?>) p.getRawType();
                Type[] args = p.getActualTypeArguments();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                for (int i = 0; i < args.length && i < vars.length; i++) {
                    Type a = args[i];
                    next.put(vars[i], a instanceof TypeVariable && bindings.containsKey(a) ? bindings.get(a) : a);
                }
                if (raw == OnHttpListener.class) return next.get(vars[0]);
            } else if (s instanceof Class) {
                raw = (Class<?>) s;
            } else {
                continue;
            }
            if (OnHttpListener.class.isAssignableFrom(raw)) {
                Type t = typeArgument(raw, next);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Ties the request to its owner: false when the owner is already destroyed. Main thread only. */
    boolean bindLifecycle() {
        if (mLifecycleOwner == null) return true;
        Lifecycle lifecycle = mLifecycleOwner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return false;
        mObserver = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                mDestroyed = true;
                Call call = mCall;
                if (call != null) call.cancel();
                unbindLifecycle();
            }
        };
        lifecycle.addObserver(mObserver);
        return true;
    }

    void unbindLifecycle() {
        if (mLifecycleOwner != null && mObserver != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mObserver);
            mObserver = null;
        }
    }

    /** Runs on the main thread unless the owner has been destroyed meanwhile. */
    void post(Runnable runnable) {
        MAIN.post(() -> {
            if (!mDestroyed) runnable.run();
        });
    }

    static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else MAIN.post(runnable);
    }
}
