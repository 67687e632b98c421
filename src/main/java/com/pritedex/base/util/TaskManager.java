/*
 * Runs runOnBackgroundThread on a shared worker pool and delivers its result to runOnUIThread on
 * the main thread.
 */
package com.pritedex.base.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class TaskManager<T> {
    /**
     * One cached pool and one main handler are shared with TaskSimpleManager; threads are created
     * as needed and reused.
     */
    static final ExecutorService POOL = Executors.newCachedThreadPool();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private volatile boolean isCancel;

    public abstract T runOnBackgroundThread();

    public abstract void runOnUIThread(T t);

    /**
     * Each call queues another run; an exception in the background step is printed, and null is
     * passed to runOnUIThread.
     */
    public TaskManager<T> start() {
        POOL.execute(() -> {
            T t;
            try {
                t = runOnBackgroundThread();
            } catch (Exception e) {
                e.printStackTrace();
                t = null;
            }
            final T result = t;
            MAIN.post(() -> {
                // Cancel is checked only at delivery on the main thread; it does not stop
                // background work and is never reset.
                if (!isCancel) runOnUIThread(result);
            });
        });
        return this;
    }

    /**
     * 取消后不再回调runOnUIThread
     */
    public void cancel() {
        isCancel = true;
    }
}
