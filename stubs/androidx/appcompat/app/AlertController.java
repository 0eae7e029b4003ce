// Stand-in for androidx.appcompat (not served here): AlertController, only for its AlertParams b_2 that the alert dialog builders fill.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    /** AlertParams: e title, f message, g/h positive text/listener, i/j negative text/listener, v view, k cancelable. */
    public static class b_2 {
        public final Context a;
        public CharSequence e;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public boolean k = true;
        public View v;

        public b_2(Context context) {
            a = context;
        }
    }
}
