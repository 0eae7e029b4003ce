/*
 * Builds the string unit by unit; once a larger unit is printed, every smaller one follows even if
 * it is zero.
 */
package app.core.utils;

import android.content.Context;

/** Seconds as "1d 2h 3m 4s", leaving out leading zero units. */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(Context context, long seconds) {
        // For 90061 the parts are 1, 1, 1, 1, giving "1d 1h 1m 1s". For 3601 the days are 0,
        // giving "1h 0m 1s".
        long days = seconds / 86400, hours = seconds / 3600 % 24, minutes = seconds / 60 % 60, secs = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) sb.append(days).append("d ");
        if (days > 0 || hours > 0) sb.append(hours).append("h ");
        if (days > 0 || hours > 0 || minutes > 0) sb.append(minutes).append("m ");
        return sb.append(secs).append('s').toString();
    }
}
