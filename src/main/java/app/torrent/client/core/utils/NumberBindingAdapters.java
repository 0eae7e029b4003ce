/*
 * Static helpers that write formatted sizes, numbers and dates into a TextView. They use the
 * view's context so that sizes and date formats follow the device's locale.
 */
package app.torrent.client.core.utils;

import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.widget.TextView;

import java.util.Date;

/** Number formats for the bound text views. */
public final class NumberBindingAdapters {
    private NumberBindingAdapters() {
    }

    /** A size in B/KB/MB..., put into fmt (a %1$s template) when given. */
    public static void formatFileSize(TextView view, long bytes, String fmt) {
        String size = Formatter.formatFileSize(view.getContext(), bytes);
        // A null fmt shows the bare size. Otherwise fmt must take one string argument; "Free:
        // %1$s" becomes "Free: " followed by the formatted size.
        view.setText(fmt == null ? size : String.format(fmt, size));
    }

    public static void setFreeSpace(TextView view, long bytes, String fmt) {
        formatFileSize(view, bytes, fmt);
    }

    /** A date and time from milliseconds since the epoch. */
    public static void formatDate(TextView view, long millis) {
        Date date = new Date(millis);
        // The date and the time follow the device's locale and 12/24-hour setting, joined by a
        // single space.
        view.setText(DateFormat.getDateFormat(view.getContext()).format(date) + " "
                + DateFormat.getTimeFormat(view.getContext()).format(date));
    }

    /** A byte count as a size, put into fmt when given. */
    public static void setLongText(TextView view, long bytes, String fmt) {
        formatFileSize(view, bytes, fmt);
    }

    /** A number with the given count of decimals. */
    public static void setDoubleText(TextView view, double value, int decimals) {
        // The decimals count is spliced into the pattern, so 2 gives "%.2f" and 3.14159 shows as
        // 3.14. The default locale picks the decimal separator.
        view.setText(String.format("%." + decimals + "f", value));
    }
}
