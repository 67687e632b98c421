/*
 * Extends DrawerLayout with a flag that, when cleared, stops the layout from intercepting touch
 * events, so it does not take over gestures that begin on its children.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * description: 可禁止滑动的DrawerLayout
 */

public class DrawerLayoutNoScroll extends DrawerLayout {

    /**
     * True by default, so the layout behaves like a plain DrawerLayout until setIsCanScroll(false)
     * is called.
     */
    private boolean isCanScroll = true;

    public DrawerLayoutNoScroll(@NonNull Context context) {
        super(context);
    }

    public DrawerLayoutNoScroll(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayoutNoScroll(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false without calling super means the drawer never claims the gesture, and the
        // events go on to the child views.
        if (!isCanScroll){
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setIsCanScroll(boolean canScroll) {
        isCanScroll = canScroll;
    }
}
