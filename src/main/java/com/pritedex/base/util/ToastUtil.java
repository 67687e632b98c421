/*
 * System Toast wrapper on the application context; calls from other threads are posted to the
 * main thread, and a new toast replaces the one on screen.
 */
package com.pritedex.base.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.pritedex.base.app.APP;

public class ToastUtil {
    private static ToastUtil instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Toast toast;

    public static ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public void showToastShort(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public void showToastLong(CharSequence msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private void show(CharSequence msg, int duration) {
        if (TextUtils.isEmpty(msg) || APP.getContext() == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(() -> show(msg, duration));
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(APP.getContext(), msg, duration);
        toast.show();
    }
}
