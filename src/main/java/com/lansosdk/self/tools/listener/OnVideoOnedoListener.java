/*
 * Receives progress, start, completion with the output path, error, cancel and filter-release
 * calls from BridatixVideoOnedo.
 */
package com.lansosdk.self.tools.listener;

public interface OnVideoOnedoListener {

    void onProgress(float progress);
    void onCompleted(String output);
    void onStart();
    void onError(String msg);
    void onCancel();

    void releseFilter();
}
