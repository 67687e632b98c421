/*
 * TaskManager without a result: background work, then a main-thread step.
 */
package com.pritedex.base.util;

/**
 * Shares TaskManager's pool and main handler; runOnUIThread still runs when the background step
 * throws, unless cancel was called first.
 */
public abstract class TaskSimpleManager {
    private volatile boolean isCancel;

    public abstract void runOnBackgroundThread();

    public abstract void runOnUIThread();

    public TaskSimpleManager start() {
        TaskManager.POOL.execute(() -> {
            try {
                runOnBackgroundThread();
            } catch (Exception e) {
                e.printStackTrace();
            }
            TaskManager.MAIN.post(() -> {
                if (!isCancel) runOnUIThread();
            });
        });
        return this;
    }

    public void cancel() {
        // Permanent for this instance; later start calls still run the background work but skip
        // the UI step.
        isCancel = true;
    }
}
