/*
 * Wraps a RequestBody and reports upload progress while it is written: total bytes, bytes
 * written so far and the percentage (0-100), once per changed percent.
 */
package com.pritedex.http;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Subclasses supply onProgress; writeTo runs the wrapped body's output through a counting sink
 * before it reaches the real sink.
 */
public abstract class ProgressRequestBody extends RequestBody {
    /**
     * The wrapped body supplies the type, the length and the bytes; this class only counts the
     * bytes as they pass.
     */
    private final RequestBody body;

    public ProgressRequestBody(RequestBody body) {
        this.body = body;
    }

    /**
     * Runs on the thread that writes the body. progress is the exact fraction times 100, so 15 of
     * 1000 bytes reports 1.5.
     */
    public abstract void onProgress(long total, long current, float progress);

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;
            private int lastPercent = -1;

            @Override
            public void write(@NonNull Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // An unknown length (-1) or an empty body reports nothing, which also keeps the
                // division away from zero.
                if (total > 0) {
                    int percent = (int) (written * 100 / total);
                    // The whole-number percent limits calls. With total 1000 and writes of 3, 4
                    // and 5 bytes, written is 3, 7 and 12, giving percents 0, 0 and 1, so only the
                    // first and third writes call onProgress.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        onProgress(total, written, written * 100f / total);
                    }
                }
            }
        });
        body.writeTo(counting);
        // The buffer over the counting sink keeps bytes until it is flushed; without this, the
        // tail of the body would neither reach sink nor be counted.
        counting.flush();
    }
}
