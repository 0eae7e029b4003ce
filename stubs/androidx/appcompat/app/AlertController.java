// Stand-in for androidx.appcompat (not served here): AlertController, only for its AlertParams that the alert dialog builders fill.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    /**
     * Only these fields; androidx AlertParams also holds icons, items and a neutral button.
     */
    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;
        public View mView;

        public AlertParams(Context context) {
            mContext = context;
        }
    }
}
