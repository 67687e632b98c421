/*
 * FrameLayout that can be told not to pass touches to its children (setInterceptAll).
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * FrameLayout whose interceptAll flag, while true, takes every touch gesture away from its
 * children.
 */
public class MyFrameLayout extends FrameLayout {
    private boolean interceptAll;

    public MyFrameLayout(Context context) {
        super(context);
    }

    public MyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInterceptAll(boolean interceptAll) {
        this.interceptAll = interceptAll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true makes the framework send ACTION_CANCEL to the child holding the gesture
        // and deliver later events to this layout's own onTouchEvent. With the flag false,
        // FrameLayout's usual decision stands.
        return interceptAll || super.onInterceptTouchEvent(ev);
    }
}
