/*
 * Callback contract reporting start, integer progress, finished output path, and failure.
 */
package com.lansosdk.self.pritedex.jk;

public interface OnLSEditListener {
    void onStart();

    void onProgress(final int percent);

    void onFinished(final String path);

    void onFail();
}
