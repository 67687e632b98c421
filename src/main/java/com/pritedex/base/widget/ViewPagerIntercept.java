/*
 * A PhotoViewPager whose paging can be switched off. While scrollEnable is false it neither
 * intercepts nor handles touches, so events stay with the children or go back to the parent.
 * setScrollEnable can change this at any time.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPagerIntercept extends PhotoViewPager {
    private boolean scrollEnable = true;

    public ViewPagerIntercept(@NonNull Context context) {
        super(context);
    }

    public ViewPagerIntercept(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollEnable) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollEnable) return false;
        return super.onInterceptTouchEvent(ev);
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }
}
