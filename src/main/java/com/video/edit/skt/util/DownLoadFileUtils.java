/*
 * Writes the body of a finished download response to a file, reporting start, progress in
 * percent, the written path or a failure to the listener. Runs on the caller's thread, so callers
 * start it on a worker thread and post listener results back to the main thread themselves.
 */
package com.video.edit.skt.util;

import com.video.edit.skt.card.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class DownLoadFileUtils {

    public static void writeResponseToDisk(String path, Response<ResponseBody> response, DownloadListener downloadListener) {
        ResponseBody body = response == null ? null : response.body();
        if (body == null || !response.isSuccessful()) {
            downloadListener.onFail("下载失败");
            return;
        }
        downloadListener.onStart();
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        long total = body.contentLength();
        long written = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                written += len;
                // 长度未知时不报告进度
                if (total > 0) {
                    downloadListener.onProgress((int) (written * 100 / total));
                }
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            downloadListener.onFail("文件写入失败");
            return;
        }
        downloadListener.onFinish(file.getAbsolutePath());
    }
}
