/*
 * Keeps one lazily built lenient Gson in a process-wide holder, so callers convert JSON text and
 * objects through instance(). release() drops both, and the next call builds fresh ones.
 */
package com.pritedex.base.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 *   Json 转换相关
 */

public class GsonUtil {

    private static GsonUtil gsonUtil;
    private Gson mGson;

    private GsonUtil() {
    }

    /**
     * Callers that still hold the old holder keep working, because getGson() rebuilds its Gson on
     * demand.
     */
    public void release(){
        mGson = null;
        gsonUtil = null;
    }

    public Gson getGson() {
        if (null == mGson) {
            GsonBuilder builder = new GsonBuilder();
            // Lenient parsing accepts input that strict JSON would reject.
            builder.setLenient();
            mGson = builder.create();
        }
        return mGson;
    }

    public static GsonUtil instance() {
        if (null == gsonUtil) {
            gsonUtil = new GsonUtil();
        }
        return gsonUtil;
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        // Null or empty text, or a null target, returns null without calling Gson.
        if (null != json && json.length() != 0 && null != classOfT) {
            return getGson().fromJson(json, classOfT);
        }
        return null;
    }

    public <T> T fromJson(String json, Type type) {
        if (null != json && json.length() != 0 && null != type) {
            return getGson().fromJson(json, type);
        }
        return null;
    }

    public String toJson(Object src) {
        if (null == src) {
            return null;
        }
        return getGson().toJson(src);
    }

    public <T> List<T> getList(String json, Class<T> classOfT) {
        return GsonUtil.instance().fromJson(json, TypeToken.getParameterized(List.class, classOfT).getType());
    }
}
