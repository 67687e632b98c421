/*
 * PopupWindow base for the editor. It wraps a content view at a fixed size and lets callers set
 * outside-touch and focus behaviour and an optional background colour, then shows it anchored to
 * the bottom or right of a parent view. Each show path sets its animation style first and returns
 * without showing if the activity is null or finishing; the bottom and right paths also register
 * the window with an EditMyBaseActivity, which dismisses it in onDestroy. A Handler owned by the
 * window routes messages to the overridable afterCompletionExecute, and dismiss drops any pending
 * ones.
 */
package com.lansosdk.edit.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.lansosdk.videoeditor.R;

public class EditBasePopupWindow extends PopupWindow  {

    protected Activity activity;

    public EditBasePopupWindow(View view, int width, int height, Activity activity) {

        super(view, width, height);

        this.activity = activity;

    }

    /**
     * Always touchable and never focusable; cancel decides whether a touch outside the window
     * dismisses it.
     */
    public void cancelEnable(boolean cancel) {
        setTouchable(true);
        setFocusable(false);
        setOutsideTouchable(cancel);
    }

    public void cancelEnable(boolean cancel, boolean focusable) {
        setTouchable(true);
        setFocusable(focusable);
        setOutsideTouchable(cancel);
    }

    public void setBackgroundStyle(int color) {
        // -1 leaves the current background as it is; any other value is used as an ARGB colour.
        if (color != -1) {
            setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    /**
     * 从底部弹出一个窗口
     * 作用:show来自底部的需要选功能通用
     */
    public void setBottomPopup(View parent) {

        // The style is set before showAtLocation because a PopupWindow picks up its animation when
        // it is shown.
        setAnimationStyle(R.style.EditCommonDialogBottomAnim);
        if (null == activity || activity.isFinishing()) {
            return;
        }
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        if (activity != null) {
            if (!activity.isFinishing()) {
                if (activity instanceof EditMyBaseActivity) {
                    ((EditMyBaseActivity) activity).addPopupWindow(this);
                }
            }
        }
    }

    public void setRightPopup(View parent) {
        setAnimationStyle(R.style.EditCommonRightAnim);
        if (null == activity || activity.isFinishing()) {
            return;
        }
        showAtLocation(parent, Gravity.RIGHT, 0, 0);
        if (activity != null) {
            if (!activity.isFinishing()) {
                if (activity instanceof EditMyBaseActivity) {
                    ((EditMyBaseActivity) activity).addPopupWindow(this);
                }
            }
        }
    }

    /**
     * Clipping is off so the window may extend past the screen edges; y is the offset up from the
     * bottom. This path does not register with the activity, so whoever shows it must dismiss it.
     */
    public void setClippingBottomPopup(View parent, int y) {
        setClippingEnabled(false);
        setAnimationStyle(R.style.EditCommonDialogBottomAnim);
        if (null == activity || activity.isFinishing()) {
            return;
        }
        showAtLocation(parent, Gravity.BOTTOM, 0, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing pending messages keeps afterCompletionExecute from running after the window is
        // gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that
     * constructs the window.
     */
    protected Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            afterCompletionExecute(msg);
        }
    };

    public void afterCompletionExecute(Message msg) {

    }
}
