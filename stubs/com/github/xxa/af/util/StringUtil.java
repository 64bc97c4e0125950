// Stand-in for the af utility library: text formatting of memory sizes and durations.
package com.github.xxa.af.util;

import java.util.Locale;

/**
 * Formats numbers as text.
 */
public class StringUtil {
    private static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    private StringUtil() {
    }

    /**
     * A byte count as text, e.g. "512 B" or "12.3 MB".
     */
    public static String formatMemory(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, UNITS[unit]);
    }

    /**
     * A duration in milliseconds as "Nd HH:MM:SS"; with compact set, the day part is left out while
     * it is zero.
     */
    public static String formatDHMS(long millis, boolean compact) {
        long seconds = millis / 1000;
        long days = seconds / 86400;
        String hms = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
        return compact && days == 0 ? hms : days + "d " + hms;
    }
}
