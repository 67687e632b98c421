/*
 * Stand-in for the GsonFactory library: one shared Gson that tolerates values of the wrong JSON
 * type (an object where a list is declared, "" where a number is, ...). Such a value is left out
 * (the field keeps its default) and reported to the JsonCallback, instead of failing the whole
 * document.
 */
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Builds the Gson lazily, once, with double-checked locking. Each value is first read whole as a
 * JsonElement, and its path is taken before that read, and only then converted. JSON null and
 * JsonElement targets skip the tolerant handling. The callback is read when a conversion fails, so
 * setJsonCallback also takes effect after getSingletonGson has run.
 */
public final class GsonFactory {
    private static volatile Gson sGson;
    private static volatile JsonCallback sJsonCallback;

    private GsonFactory() {
    }

    public static void setJsonCallback(JsonCallback callback) {
        sJsonCallback = callback;
    }

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) {
                    sGson = new GsonBuilder().registerTypeAdapterFactory(new TolerantFactory()).create();
                }
            }
        }
        return sGson;
    }

    private static final class TolerantFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (JsonElement.class.isAssignableFrom(type.getRawType())) return null;
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    String path = in.getPath();
                    JsonElement element = elements.read(in);
                    if (element == null || element.isJsonNull()) return null;
                    try {
                        return delegate.fromJsonTree(element);
                    } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
                        JsonCallback callback = sJsonCallback;
                        if (callback != null) {
                            JsonToken token = element.isJsonObject() ? JsonToken.BEGIN_OBJECT
                                    : element.isJsonArray() ? JsonToken.BEGIN_ARRAY
                                    : element.getAsJsonPrimitive().isNumber() ? JsonToken.NUMBER
                                    : element.getAsJsonPrimitive().isBoolean() ? JsonToken.BOOLEAN : JsonToken.STRING;
                            callback.onTypeException(type, path, token);
                        }
                        return null;
                    }
                }
            };
        }
    }
}
