/*
 * Click listener that forwards a click to onClick1 only when at least the set delay has passed
 * since the last forwarded click.
 */
package com.pritedex.base.jk;

import android.view.View;

/**
 * 防止重复点击：两次点击间隔小于 {@link #MIN_CLICK_DELAY_TIME} 时忽略后一次
 */
public abstract class OnClickNoDoubleListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;
    private final long delay;

    public OnClickNoDoubleListener() {
        this(MIN_CLICK_DELAY_TIME);
    }

    public OnClickNoDoubleListener(long delay) {
        this.delay = delay;
    }

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        // With a 500 ms delay, clicks at 1000, 1300 and 1500 ms forward only the first and the
        // third.
        if (now - lastClickTime >= delay) {
            lastClickTime = now;
            onClick1(v);
        }
    }

    public abstract void onClick1(View v);
}
