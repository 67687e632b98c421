/*
 * Catches uncaught exceptions and hands them to an OnCrashListener. A crash on a background thread
 * is reported and swallowed. On the main thread, when the listener's isLoop is true, the main
 * looper is restarted so the app keeps running; otherwise the previous handler takes over.
 */
package com.pritedex.base;

import android.os.Handler;
import android.os.Looper;

import com.pritedex.base.jk.OnCrashListener;

public class NeverCrashHelper {
    private static OnCrashListener listener;

    public static void init(OnCrashListener onCrashListener) {
        listener = onCrashListener;
        final Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            report(e);
            if (t == Looper.getMainLooper().getThread()) {
                if (listener != null && listener.isLoop()) {
                    loop();
                } else if (old != null) {
                    old.uncaughtException(t, e);
                }
            }
        });
    }

    /**
     * 主线程出错后继续处理消息
     */
    private static void loop() {
        while (true) {
            try {
                Looper.loop();
            } catch (Throwable e) {
                report(e);
            }
        }
    }

    private static void report(Throwable e) {
        if (listener != null) {
            try {
                listener.onCrash(e);
            } catch (Throwable ignore) {
            }
        }
    }
}
