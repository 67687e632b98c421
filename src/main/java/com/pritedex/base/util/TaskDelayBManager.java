/*
 * TaskDelayManager whose callbacks run on a background thread (one worker thread per instance),
 * for work that must stay off the main thread.
 */
package com.pritedex.base.util;

import android.os.Handler;
import android.os.HandlerThread;

public abstract class TaskDelayBManager extends TaskDelayManager {
    private HandlerThread thread;

    @Override
    protected Handler createHandler() {
        thread = new HandlerThread("TaskDelayBManager");
        thread.start();
        return new Handler(thread.getLooper());
    }

    @Override
    protected void onOnceDone() {
        // A task posted again from onListen is still pending (posts carry what 0); the thread stays for it.
        if (thread != null && !handler().hasMessages(0)) {
            thread.quitSafely();
            thread = null;
            releaseHandler();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (thread != null) {
            thread.quitSafely();
            thread = null;
            releaseHandler();
        }
    }
}
