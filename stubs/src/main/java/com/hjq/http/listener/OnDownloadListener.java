/*
 * Stand-in for the EasyHttp library: progress of one download, on the main thread: onStart,
 * onProgress (0-100), then onComplete or onError, then onEnd.
 */
package com.hjq.http.listener;

import java.io.File;

public interface OnDownloadListener {
    default void onStart(File file) {
    }

    void onProgress(File file, int progress);

    void onComplete(File file);

    void onError(File file, Exception e);

    default void onEnd(File file) {
    }
}
