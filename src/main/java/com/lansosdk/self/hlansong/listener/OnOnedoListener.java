/*
 * Callbacks for one export: progress, an error message and completion.
 */
package com.lansosdk.self.hlansong.listener;

public interface OnOnedoListener {
    void onProgress(float percent);

    void onError(String msg);

    void onCompleted(String msg);
}
