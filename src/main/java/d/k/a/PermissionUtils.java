/*
 * Checks several permissions in one call, using Context.checkSelfPermission for each.
 */
package d.k.a;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Permission helper.
 */
public final class PermissionUtils {

    /**
     * Returns true when every given permission is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns false at the first permission that is not granted; with no permissions passed,
        // the loop is skipped and the result is true.
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
