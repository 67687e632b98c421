/*
 * Time labels of the editor.
 */
package com.bridatix.common.util;

import java.util.Locale;

public class TimeUtil {
    /**
     * Microseconds as "mm:ss", or "h:mm:ss" from one hour on; 65,400,000 gives "01:05".
     */
    public static String generateTime(long timeUs) {
        long totalSeconds = Math.max(0, timeUs) / 1000 / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
