/*
 * Global guard against rapid repeated clicks: a click is enabled when at least 500 ms have passed
 * since the last enabled one.
 */
package com.pritedex.base.util;

public class ClickChecker {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    public static synchronized boolean checkClickEnable() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
