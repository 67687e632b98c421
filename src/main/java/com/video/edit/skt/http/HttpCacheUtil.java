/*
 * Caches raw HTTP response strings on disk in the "http_cache" store, keyed by each subscriber's
 * cache key. Before a request completes, cached text that passes a Gson parse check can be sent to
 * the subscriber. Fresh text is parsed and passed to onNext, then saved only after that succeeds.
 * Cache entries that fail to parse are deleted so that they are not read again.
 */
package com.video.edit.skt.http;

import android.text.TextUtils;

import com.pritedex.base.util.CacheFileUtil;
import com.pritedex.base.util.GsonUtil;

import java.lang.reflect.Type;

/**
 * Http接口的缓存
 */
public class HttpCacheUtil extends CacheFileUtil {

    private static HttpCacheUtil cacheUtil;

    private static final boolean isShowLog = false;

    /**
     * Lazily creates the single instance on first use, and every later call returns that same
     * object.
     */
    public static HttpCacheUtil instance() {
        if (cacheUtil == null) {
            cacheUtil = new HttpCacheUtil();
        }
        return cacheUtil;
    }

    private HttpCacheUtil() {
        super("http_cache");
    }

    /**
     * Valid means non-empty text with a known type; a String type skips parsing. Any other type
     * must parse with Gson, and the parsed value is discarded.
     */
    static boolean isDataEnable(final String data, final Type type) {
        try {
            if (TextUtils.isEmpty(data) || type == null) {
                return false;
            } else if (type == String.class) {
                return true;
            } else {
                // 尝试解析，解析失败则视为无效数据
                GsonUtil.instance().getGson().fromJson(data, type);
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public <T> void setCallBackWhenFirstLoadDataIfHasCache(final SimpleSubscriber<T> subscriber,
                                                           final Type type) {
        String cacheKey = subscriber.getCacheKey();
        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }
        String data = (String) HttpCacheUtil.instance().readObject(cacheKey);
        if (isDataEnable(data, type)) {
            // Cached text goes through the same parse-and-save path, and a parse failure deletes
            // this cache entry.
            onSuccessString(data, subscriber, type, true, false);
        }
    }

    public static <T> void onSuccessString(String data, final SimpleSubscriber<T> subscriber,
                                           Type type, boolean isSubclassDeserialize, boolean isByCache) {
        // Empty network text is ignored, but empty cache text still goes on to parsing so the
        // failure path can report it.
        if (!isByCache && TextUtils.isEmpty(data)) {
            return;
        }
        // 是否已成功回调onNext
        boolean isSuccess = false;
        try {
            if (type == String.class) {
                subscriber.onNext((T) data);
            } else {
                // 可能会解析异常
                T fromJson = GsonUtil.instance().getGson().fromJson(data, type);
                subscriber.onNext(fromJson);
            }
            isSuccess = true;
            // 保存到本地
            if (subscriber.isCacheEnable() && !TextUtils.isEmpty(subscriber.getCacheKey())
                    && !TextUtils.isEmpty(data)) {
                HttpCacheUtil.instance().saveObject(subscriber.getCacheKey(), data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Example: a network result fails to parse, so isSubclassDeserialize is false and
            // isByCache is true. The stored cache text is then re-read and passed back in with
            // both flags true. If that also fails, the entry is removed and onError is called.
            // Because the retry sets isSubclassDeserialize to true, it recurses at most once.
            if (isSubclassDeserialize) {
                // 解析接口异常,解析异常的时候，删除掉缓存文件，否则下次进来的时候，同接口又读取了一次。
                String cacheKey = subscriber.getCacheKey();
                if (!TextUtils.isEmpty(cacheKey)) {
                    HttpCacheUtil.instance().remove(cacheKey);
                }
                if (isByCache && !isSuccess) {
                    subscriber.onError(e);
                }
            } else if (isByCache && !isSuccess) {
                String cacheKey = subscriber.getCacheKey();
                String cacheData = (String) HttpCacheUtil.instance().readObject(cacheKey);
                if (TextUtils.isEmpty(cacheData)) {
                    subscriber.onError(e);
                } else {
                    onSuccessString(cacheData, subscriber, type, true, true);
                }
            }
        }
    }
}
