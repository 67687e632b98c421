/*
 * Stand-in for the EasyHttp library: downloads url into file through OkHttp, reporting progress
 * in percent on the main thread. A file already there whose MD5 equals md5 counts as done without
 * a download; a downloaded file whose MD5 differs from md5 is an error.
 */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadRequest extends HttpRequest<DownloadRequest> {
    private HttpMethod mMethod = HttpMethod.GET;
    private String mUrl;
    private File mFile;
    private String mMd5;
    private OnDownloadListener mListener;

    public DownloadRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public DownloadRequest method(HttpMethod method) {
        mMethod = method;
        return this;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest md5(String md5) {
        mMd5 = md5;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public HttpMethod getRequestMethod() {
        return mMethod;
    }

    @Override
    protected String getRequestUrl(EasyConfig config) {
        return mUrl;
    }

    public void start() {
        runOnMain(() -> {
            if (!bindLifecycle()) return;
            mListener.onStart(mFile);
            try {
                if (mFile.isFile() && hasMd5() && mMd5.equalsIgnoreCase(md5(mFile))) {
                    complete();
                    return;
                }
                mCall = newCall(EasyConfig.getInstance());
                mCall.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        error(e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            save(response);
                            if (hasMd5() && !mMd5.equalsIgnoreCase(md5(mFile))) {
                                throw new IOException("MD5 of " + mFile + " differs from " + mMd5);
                            }
                            post(DownloadRequest.this::complete);
                        } catch (Exception e) {
                            error(e);
                        }
                    }
                });
            } catch (Exception e) {
                error(e);
            }
        });
    }

    private void save(Response response) throws IOException {
        try (Response r = response) {
            if (!r.isSuccessful() || r.body() == null) throw new IOException("HTTP " + r.code() + " for " + mUrl);
            ResponseBody body = r.body();
            long total = body.contentLength();
            File parent = mFile.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) throw new IOException("cannot create " + parent);
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(mFile)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int last = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : -1;
                    if (progress >= 0 && progress < 100 && progress != last) {
                        last = progress;
                        post(() -> mListener.onProgress(mFile, progress));
                    }
                }
            }
        }
    }

    private void complete() {
        mListener.onProgress(mFile, 100);
        mListener.onComplete(mFile);
        mListener.onEnd(mFile);
        unbindLifecycle();
    }

    private void error(Exception e) {
        post(() -> {
            mListener.onError(mFile, e);
            mListener.onEnd(mFile);
            unbindLifecycle();
        });
    }

    private boolean hasMd5() {
        return mMd5 != null && !mMd5.isEmpty();
    }

    private static String md5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) digest.update(buffer, 0, n);
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
