/*
 * Shows a message in a window added directly through WindowManager at the bottom centre, and
 * removes it after a timeout. A lazily created single instance holds the window settings, weak
 * references to the inflated view and its text, and the pending removal task. Calls from other
 * threads are handed to a TaskDelayManager whose callback does the showing. Any exception falls
 * back to ToastUtil. A new message replaces the text and restarts the timer rather than queueing.
 */
package com.pritedex.base.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pritedex.base.R;
import com.pritedex.base.app.APP;

import java.lang.ref.WeakReference;

/**
 *   自定义的Toast
 */

public class JJToast {
    private static JJToast jjToast;
    private WindowManager manger;
    private WindowManager.LayoutParams params;
    private WeakReference<View> contentViewWeakR;
    private WeakReference<TextView> toastTvWeakR;
    private TaskDelayManager taskDelayManager;


    private JJToast() {
    }

    private static JJToast getInstance() {
        if (jjToast == null) {
            jjToast = new JJToast();
        }
        return jjToast;
    }

    private void init(Context context) {
        manger = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // With bottom gravity, y is the offset from the bottom edge, so the window sits 200 pixels
        // up.
        params.y = 200;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            // android 8.0使用TYPE_APPLICATION_OVERLAY
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else{
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        // 去焦点 去事件不拦截
        params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

    }
    /**
     *
     * @param tip        显示的内容
     * @param showLong   是否长时间显示，注意这里跟Toast.LENGTH_LONG没有多大关系 这个值true, 则是5s
     */
    public static void showToast(CharSequence tip, boolean showLong) {
        // For example, showLong false gives 3000 ms and true gives 5000 ms.
        long time=3000;
        if(showLong) time=5000;
        showToast(tip, time);
    }

    /**
     *
     * @param tip        显示的内容
     * @param showTime   显示的时间阈值  3000 5000
     */
    public static void showToast(CharSequence tip, long showTime) {
        // Null text is dropped silently, but empty text still shows an empty window.
        if (tip == null) {
            return;
        }
        try {
            if (!UIHelper.isRunInUIThread()) {
                new TaskDelayManager() {
                    @Override
                    public void onListen(Long aLong) {
                        try {
                            JJToast.getInstance().showToastInside(tip, showTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showSystemToast(tip, showTime);
                        }
                    }
                }.start();
            } else {
                getInstance().showToastInside(tip, showTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showSystemToast(tip, showTime);
        }
    }

    /**
     * The fallback when the custom window can't be shown. Only times above 3000 use the long
     * system toast, so 3000 maps to short and 5000 to long.
     */
    private static void showSystemToast(CharSequence tip, long showTime) {
        if (showTime > 3000) {
            ToastUtil.getInstance().showToastLong(tip.toString());
        } else {
            ToastUtil.getInstance().showToastShort(tip.toString());
        }
    }

    private void showToastInside(CharSequence tip, long showTime) {
        // Window settings are built on first use from the application context.
        if (manger == null || params == null) {
            init(APP.getContext());
        }
        // The weak references can be cleared by garbage collection once the view is detached, so
        // the layout is reinflated if either reference is gone.
        if (contentViewWeakR == null || contentViewWeakR.get() == null || toastTvWeakR == null || toastTvWeakR.get() == null) {
            initContentView(APP.getContext());
        }
        View contentView = contentViewWeakR.get();
        // A view already attached is reused, because adding the same view to WindowManager twice
        // throws.
        if (contentView.getParent() == null) {
            manger.addView(contentView, params);
        }
        toastTvWeakR.get().setText(tip);
        // Dropping the old timer gives each new message its full showTime from now. For example, a
        // second message 2 s into a 3 s display stays up another 3 s.
        if (taskDelayManager != null) {
            taskDelayManager.cancel();
            taskDelayManager = null;
        }
        taskDelayManager = new TaskDelayManager() {
            @Override
            public void onListen(Long aLong) {
                JJToast.this.cancel();
            }
        };
        taskDelayManager.delay(showTime);
    }

    /**
     * Does nothing to the window when the view is gone or already detached, and clears the timer
     * so the next show starts fresh.
     */
    private void cancel() {
        if (contentViewWeakR != null && contentViewWeakR.get() != null) {
            if (contentViewWeakR.get().getParent() != null) {
                manger.removeView(contentViewWeakR.get());
            }
        }
        if (taskDelayManager != null) {
            taskDelayManager.cancel();
            taskDelayManager = null;
        }
    }

    private void initContentView(Context context) {

        // Inflated without a parent so it can be attached directly as a window's root view.
        View view = View.inflate(context, R.layout.jj_layout_toast, null);
        TextView toastTv = view.findViewById(R.id.lt_text);
        contentViewWeakR = new WeakReference<>(view);
        toastTvWeakR = new WeakReference<>(toastTv);

    }
}
