/*
 * Toasts; the instance form is what the editor's base classes hand their screens.
 */
package com.bridatix.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private final Context context;

    public ToastUtil(Context context) {
        // Keeps the application context rather than the one passed in, so a long-lived instance
        // does not keep a screen's context alive.
        this.context = context.getApplicationContext();
    }

    public void toastLongShow(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public void toastShortShow(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * For callers without an instance; like the instance methods, it shows the toast through the
     * application context.
     */
    public static void toastShortShow(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
