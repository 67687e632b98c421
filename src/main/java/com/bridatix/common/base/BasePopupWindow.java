/*
 * PopupWindow base of the editor panels: a content view at a fixed size, shown sliding up from
 * the bottom of a parent view. Shown popups register with a BaseActivity, which closes them when
 * it is destroyed. Nothing is shown once the activity is finishing.
 */
package com.bridatix.common.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {
    protected Activity activity;

    public BasePopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Always touchable and never focusable; cancel decides whether a touch outside dismisses it.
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

    /**
     * 从底部弹出
     */
    public void setBottomPopup(View parent) {
        showAtBottom(parent, 0);
    }

    /**
     * Bottom popup that may reach past the screen edges, for panels as tall as the screen.
     */
    public void setClippingBottomPopup(View parent) {
        setClippingEnabled(false);
        showAtBottom(parent, 0);
    }

    protected void showAtBottom(View parent, int y) {
        if (activity == null || activity.isFinishing() || parent == null) {
            return;
        }
        setAnimationStyle(android.R.style.Animation_InputMethod);
        showAtLocation(parent, Gravity.BOTTOM, 0, y);
        if (activity instanceof BaseActivity) {
            ((BaseActivity<?>) activity).addPopupWindow(this);
        }
    }
}
