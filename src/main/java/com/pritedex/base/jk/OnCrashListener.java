/*
 * Callback for a caught crash, plus whether the main loop should keep running.
 */
package com.pritedex.base.jk;

/**
 * 崩溃捕获回调
 */
public interface OnCrashListener {
    void onCrash(Throwable e);

    /**
     * true: 主线程出错后继续循环消息，不退出
     */
    boolean isLoop();
}
