// Stand-in for androidx.appcompat (not served here): SupportMenuInflater, the framework MenuInflater.
package androidx.appcompat.view;

import android.content.Context;
import android.view.MenuInflater;

/**
 * Framework parsing: app:showAsAction goes unread, unlike androidx.
 */
public class SupportMenuInflater extends MenuInflater {
    public SupportMenuInflater(Context context) {
        super(context);
    }
}
