/*
 * Converts between dp and pixels with the display density of the given context.
 */
package com.video.edit.skt.util;

import android.content.Context;

public class DpUtils {
    /**
     * For example 80 dp at density 3 gives 240 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float convertPixelsToDp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
