/*
 * Stand-in for the Qiniu upload SDK's UploadManager: a form upload (token, key, file) through
 * OkHttp to the configured upload host, with progress, cancel and retries; the JSON reply
 * ({hash, key}) goes to the completion handler on the main thread.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public final class UploadManager {
    private final Configuration config;
    private final OkHttpClient client;
    private final ExecutorService executor;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
        this.config = config;
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
        executor = Executors.newFixedThreadPool(Math.max(1, config.concurrentTaskCount));
    }

    /**
     * Each file is sent as a single multipart form POST, whatever its size. The Qiniu SDK instead
     * switches to a resumable, chunked upload for files larger than its configured put threshold.
     */
    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        executor.execute(() -> {
            ResponseInfo info = null;
            JSONObject json = null;
            for (int attempt = 0; attempt <= config.retryMax && (info == null || info.statusCode == ResponseInfo.NetworkError); attempt++) {
                try {
                    json = null;
                    Response response = client.newCall(request(new File(filePath), key, token, options)).execute();
                    String body = response.body() != null ? response.body().string() : "";
                    info = new ResponseInfo(response.code(), response.isSuccessful() ? null : body);
                    if (response.isSuccessful()) {
                        json = new JSONObject(body);
                    }
                } catch (CancelledException e) {
                    info = new ResponseInfo(ResponseInfo.Cancelled, "cancelled");
                } catch (Exception e) {
                    info = new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e.getMessage()));
                }
            }
            ResponseInfo result = info;
            JSONObject reply = json;
            main.post(() -> handler.complete(key, result, reply));
        });
    }

    private Request request(File file, String key, String token, UploadOptions options) {
        MediaType type = MediaType.parse(options != null && options.mimeType != null ? options.mimeType : "application/octet-stream");
        RequestBody fileBody = new Progress(RequestBody.create(file, type), key, options);
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token);
        if (key != null) {
            form.addFormDataPart("key", key);
        }
        if (options != null && options.params != null) {
            for (Map.Entry<String, String> e : options.params.entrySet()) {
                form.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        form.addFormDataPart("file", key != null ? key : file.getName(), fileBody);
        return new Request.Builder().url(config.uploadUrl).post(form.build()).build();
    }

    private static final class CancelledException extends IOException {
    }

    /** Reports the fraction written and stops when the cancel signal says so. */
    private final class Progress extends RequestBody {
        private final RequestBody body;
        private final String key;
        private final UploadOptions options;

        Progress(RequestBody body, String key, UploadOptions options) {
            this.body = body;
            this.key = key;
            this.options = options;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                        throw new CancelledException();
                    }
                    super.write(source, byteCount);
                    written += byteCount;
                    if (options != null && options.progressHandler != null && total > 0) {
                        double percent = (double) written / total;
                        main.post(() -> options.progressHandler.progress(key, percent));
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
