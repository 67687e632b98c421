/*
 * Progress of an unzip: percent done, then either completion or an error message. Called on the
 * unzip's worker thread.
 */
package com.video.edit.skt.ui.ae.util;

public interface OnZipListener {
    void onProgress(int progress);

    void onComplete();

    void onError(String error);
}
