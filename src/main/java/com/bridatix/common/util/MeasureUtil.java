/*
 * Screen size and dp conversion.
 */
package com.bridatix.common.util;

import android.content.Context;

/**
 * Reads the display metrics of the context's resources, converting dp to pixels by density.
 */
public class MeasureUtil {
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5,
        // which is 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
