package com.video.edit.skt.account;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Asks the backend stand-in directly what it now holds, as a second client would. */
final class Backend {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Backend() {
    }

    /** The reply envelope of an api/ path: a GET, or a JSON POST when json is given. */
    static JsonObject call(String base, String path, String token, String json) {
        Request.Builder b = new Request.Builder().url(base + "api/" + path);
        if (token != null) b.header("Skt-Authorization", token);
        if (json != null) b.post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8")));
        try (Response r = CLIENT.newCall(b.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The user the server knows by this token, or null when it does not accept the token. */
    static JsonObject user(String base, String token) {
        JsonObject reply = call(base, "user/info", token, null);
        return reply.get("status").getAsInt() == 1 ? reply.getAsJsonObject("data") : null;
    }

    static byte[] download(String url) {
        try (Response r = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().bytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
