/*
 * Progress of a file download written to disk (DownLoadFileUtils.writeResponseToDisk): start, the
 * percentage written, the finished file's path or the reason it failed. The writer runs on a worker
 * thread, so the calls arrive there.
 */
package com.video.edit.skt.card;

public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    void onFinish(String path);

    void onFail(String errorInfo);
}
