/*
 * View helpers.
 */
package com.bridatix.common.util;

import android.view.View;

public class ViewUtil {
    /**
     * Makes the view ignore taps for half a second, so one tap cannot start an action twice.
     */
    public static void singleClick(View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 500);
    }
}
