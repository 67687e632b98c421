/*
 * Calls onListen on the main thread: at once (start), after a delay (delay), or repeatedly
 * (loop). start and delay pass the delay in ms; loop passes the tick count, starting at 1.
 * cancel stops any pending or repeating call.
 */
package com.pritedex.base.util;

import android.os.Handler;
import android.os.Looper;

import com.pritedex.base.jk.OnListener;

public abstract class TaskDelayManager implements OnListener<Long> {
    private Handler handler;
    private Runnable runnable;
    private boolean isCancel;
    private long loopCount;

    /**
     * 运行回调的Handler，子类可改为后台线程
     */
    protected Handler createHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * 下次运行时重新创建Handler
     */
    protected void releaseHandler() {
        handler = null;
    }

    protected Handler handler() {
        if (handler == null) handler = createHandler();
        return handler;
    }

    public void start() {
        delay(0);
    }

    public void delay(long delay) {
        cancelPending();
        isCancel = false;
        runnable = () -> {
            if (!isCancel) onListen(delay);
            onOnceDone();
        };
        handler().postDelayed(runnable, Math.max(0, delay));
    }

    public void loop(long period) {
        loop(period, period);
    }

    public void loop(long delay, long period) {
        cancelPending();
        isCancel = false;
        loopCount = 0;
        runnable = new Runnable() {
            @Override
            public void run() {
                if (isCancel) return;
                loopCount++;
                onListen(loopCount);
                if (!isCancel) handler().postDelayed(this, Math.max(1, period));
            }
        };
        handler().postDelayed(runnable, Math.max(0, delay));
    }

    /**
     * 单次任务执行完毕
     */
    protected void onOnceDone() {
    }

    public void cancel() {
        isCancel = true;
        cancelPending();
    }

    private void cancelPending() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = null;
    }
}
