/*
 * Shared helpers for output-size rounding, multi-step progress scaling and time-unit conversion.
 * Each listener dispatcher calls the callback directly when already on the UI thread, and
 * otherwise through a TaskDelayManager.
 */
package com.lansosdk.self.pritedex;

import com.pritedex.base.util.TaskDelayManager;
import com.pritedex.base.util.UIHelper;
import com.lansosdk.self.pritedex.jk.OnLSEditListener;

public class Utils {
    /**
     * Rounds to the nearest multiple of 16, with halves rounding up. Exact multiples and anything
     * below 16 are returned unchanged. For example, 100 gives 108/16*16 = 96, 104 gives 112, and 8
     * stays 8.
     */
    public static int getFitSize(int size) {
        if(size%16==0){
            return size;
        }else if(size<16){
            return size;
        } else {
            return (size+8)/16*16;
        }
    }

    /**
     * Each step gets an equal share of 0–100. For allStep 3, nowStep 2 and 50 percent: (50 + 100)
     * * 100 / 300 = 50. Integer division truncates.
     */
    static int getRealProgress(int realProgress, int allStep, int nowStep) {
        if (allStep == 1) {
            return realProgress;
        } else {
            return (realProgress + (nowStep - 1) * 100) * 100 / (allStep * 100);
        }
    }

    /**
     * Truncates, so 1,999,999 µs gives 1 s.
     */
    static long timeUs2S(long timeUs) {
        return timeUs / 1000 / 1000;
    }

    static long timeUs2Ms(long timeUs) {
        return timeUs / 1000;
    }

    static long timeMs2Us(long timeMs) {
        return timeMs * 1000;
    }

    public static void onUIThreadStart(OnLSEditListener onLSEditListener) {
        if (UIHelper.isRunInUIThread()) {
            onLSEditListener.onStart();
        } else {
            new TaskDelayManager() {
                @Override
                public void onListen(Long value) {
                    onLSEditListener.onStart();
                }
            }.start();
        }
    }

    public static void onUIThreadFail(OnLSEditListener onLSEditListener) {
        if (UIHelper.isRunInUIThread()) {
            onLSEditListener.onFail();
        } else {
            new TaskDelayManager() {
                @Override
                public void onListen(Long value) {
                    onLSEditListener.onFail();
                }
            }.start();
        }
    }

    public static void onUIThreadProgress(OnLSEditListener onLSEditListener, final int progress) {
        if (UIHelper.isRunInUIThread()) {
            onLSEditListener.onProgress(progress);
        } else {
            new TaskDelayManager() {
                @Override
                public void onListen(Long value) {
                    onLSEditListener.onProgress(progress);
                }
            }.start();
        }
    }

    public static void onUIThreadFinished(OnLSEditListener onLSEditListener, final String resultPath) {
        if (UIHelper.isRunInUIThread()) {
            onLSEditListener.onFinished(resultPath);
        } else {
            new TaskDelayManager() {
                @Override
                public void onListen(Long value) {
                    onLSEditListener.onFinished(resultPath);
                }
            }.start();
        }
    }
}
