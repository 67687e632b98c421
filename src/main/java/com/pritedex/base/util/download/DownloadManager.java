/*
 * Downloads files over OkHttp on worker threads and reports start, progress (percent 0-100),
 * finish, failure and cancellation to a SimpleDownloadFileListen on the main thread. Data goes to
 * a temporary file that is renamed when complete, so a cancelled or failed download leaves no
 * partial file behind.
 */
package com.pritedex.base.util.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pritedex.base.app.APP;
import com.pritedex.base.jk.SimpleDownloadFileListen;
import com.pritedex.base.util.FileUtil;
import com.pritedex.base.util.UIHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Each download is a Task that runs on the pool and is listed in tasks until it ends. Every
 * listener call is posted to the main looper, and posts made after a cancel are dropped by the
 * isCancel checks inside them.
 */
public class DownloadManager {
    private static DownloadManager instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
    /**
     * At most three downloads run at once. Further ones wait in the pool's queue but are already
     * listed in tasks, so cancelAll reaches them too.
     */
    private final ExecutorService pool = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Task> tasks = new ArrayList<>();

    public static DownloadManager instance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * 下载到应用缓存目录，文件名为url的md5加原后缀
     */
    public void startDownload(String url, SimpleDownloadFileListen listen) {
        // The name is the md5 of the whole url, query included, so the same url always maps to the
        // same file and a repeat download replaces it.
        String name = UIHelper.md5(url);
        // The extension is taken only from the part before any '?'. It is kept only when the last
        // dot comes after the last '/' and the suffix, dot included, is at most 6 chars.
        // "h/v/a.mp4?t=1" gives ".mp4", while "h/v.d/file" or a ".backup" suffix adds nothing.
        String path = url == null ? "" : url.split("\\?")[0];
        int dot = path.lastIndexOf('.');
        if (dot > path.lastIndexOf('/') && path.length() - dot <= 6) {
            name += path.substring(dot);
        }
        startDownload(url, FileUtil.getMyCacheDir(APP.getContext()), name, listen);
    }

    public void startDownload(String url, String dir, String fileName, SimpleDownloadFileListen listen) {
        startDownload(url, new File(dir, fileName).getAbsolutePath(), listen);
    }

    /**
     * @param filePath 保存的完整路径
     */
    public void startDownload(String url, String filePath, SimpleDownloadFileListen listen) {
        // An empty url or path is reported as a failure on the main thread, like other failures,
        // and no task is created.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
            post(() -> {
                if (listen != null) listen.onFail("下载地址为空");
            });
            return;
        }
        Task task = new Task(url, new File(filePath), listen);
        // tasks is shared by the calling thread, cancelAll and the pool threads that remove
        // finished tasks, so every access locks on it.
        synchronized (tasks) {
            tasks.add(task);
        }
        pool.execute(task);
    }

    /**
     * 取消所有下载，回调onCancel
     */
    public void cancelAll() {
        synchronized (tasks) {
            for (Task task : tasks) {
                task.cancel();
            }
            // Tasks still running later call remove on the emptied list, which finds nothing.
            tasks.clear();
        }
    }

    private void post(Runnable r) {
        main.post(r);
    }

    private class Task implements Runnable {
        private final String url;
        private final File file;
        private final SimpleDownloadFileListen listen;
        /**
         * Both fields are volatile because cancel runs on a different thread from run. run sets
         * call and cancel reads it.
         */
        private volatile boolean isCancel;
        private volatile Call call;

        Task(String url, File file, SimpleDownloadFileListen listen) {
            this.url = url;
            this.file = file;
            this.listen = listen;
        }

        void cancel() {
            // A repeat cancel returns early, so onCancel is posted at most once.
            if (isCancel) return;
            isCancel = true;
            // Cancelling the OkHttp call makes a blocked execute or read throw, which ends run
            // through the catch. If run has not yet created the call, the flag check inside the
            // loop stops it after the first read instead.
            if (call != null) call.cancel();
            post(() -> {
                if (listen != null) listen.onCancel();
            });
        }

        @Override
        public void run() {
            File tmp = new File(file.getAbsolutePath() + ".tmp");
            try {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) parent.mkdirs();
                call = client.newCall(new Request.Builder().url(url).build());
                try (Response response = call.execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IllegalStateException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length. In that case no
                    // progress is posted, only start and finish.
                    long total = body.contentLength();
                    post(() -> {
                        if (!isCancel && listen != null) listen.onStart(total);
                    });
                    long loaded = 0;
                    int lastPercent = -1;
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(tmp)) {
                        byte[] buf = new byte[16 * 1024];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            if (isCancel) break;
                            out.write(buf, 0, n);
                            loaded += n;
                            if (total > 0) {
                                // Progress is posted only when the whole percent changes, at most
                                // 101 times. For example, 2,500,000 of 10,000,000 bytes gives 25,
                                // and later chunks still inside 25% post nothing.
                                int percent = (int) (loaded * 100 / total);
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    // Copied into finals because the lambda runs later on the main
                                    // thread while loaded keeps changing.
                                    final long loadedLength = loaded;
                                    final float progress = loaded * 100f / total;
                                    post(() -> {
                                        if (!isCancel && listen != null) listen.onLoading(loadedLength, progress);
                                    });
                                }
                            }
                        }
                    }
                }
                // A cancelled task deletes its partial file and reports nothing more, since cancel
                // has already posted onCancel.
                if (isCancel) {
                    tmp.delete();
                    return;
                }
                if (file.exists()) file.delete();
                if (!tmp.renameTo(file)) {
                    throw new IllegalStateException("rename failed");
                }
                post(() -> {
                    if (listen != null) listen.onFinish(file.getAbsolutePath());
                });
            } catch (Exception e) {
                // Any failure, including a non-2xx status or a failed rename, deletes the temp
                // file. onFail is posted only when the task was not cancelled, so a cancel that
                // made the call throw yields onCancel alone.
                tmp.delete();
                if (!isCancel) {
                    final String msg = e.getMessage() == null ? "下载失败" : e.getMessage();
                    post(() -> {
                        if (listen != null) listen.onFail(msg);
                    });
                }
            } finally {
                // Runs on success, failure and cancel alike, so no ended task stays in the list.
                synchronized (tasks) {
                    tasks.remove(this);
                }
            }
        }
    }
}
