/*
 * Dialog base of the editor tools: inflates the given layout into a borderless window, which
 * setBottom then docks to the bottom at full width. Shown dialogs register with a BaseActivity,
 * which closes them when it is destroyed.
 */
package com.bridatix.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class BaseDialog extends Dialog {
    protected Activity mActivity;

    public BaseDialog(Activity activity, boolean canCancel, int layoutId) {
        super(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        mActivity = activity;
        setContentView(layoutId);
        setCancelable(canCancel);
        setCanceledOnTouchOutside(canCancel);
    }

    /**
     * Docks the window to the bottom, full width and as tall as its content, without dimming.
     */
    public BaseDialog setBottom() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setDimAmount(0f);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        return this;
    }

    @Override
    public void show() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity<?>) mActivity).addDialog(this);
        }
        super.show();
    }
}
