// Stand-in for androidx.core (not served here): ActivityCompat under its short name; c requests permissions.
package c.i.c;

import android.app.Activity;

public class a {
    /** requestPermissions. */
    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
