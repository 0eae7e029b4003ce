// Stand-in for androidx.appcompat (not served here): AlertDialog on the framework AlertDialog; its Builder fills AlertController.AlertParams.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Extends the framework AlertDialog, whereas androidx's extends AppCompatDialog.
 */
public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        public final AlertController.AlertParams P;
        private final int theme;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            this.theme = theme;
            P = new AlertController.AlertParams(context);
        }

        public Builder setTitle(int title) {
            P.mTitle = P.mContext.getText(title);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            P.mTitle = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            P.mMessage = message;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = P.mContext.getText(text);
            P.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = P.mContext.getText(text);
            P.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setView(View view) {
            P.mView = view;
            return this;
        }

        /**
         * Applies only the title, message, two buttons, view and cancelable; androidx also applies
         * icons, items, the neutral button and the cancel, dismiss and key listeners.
         */
        public AlertDialog create() {
            AlertController.AlertParams p = P;
            AlertDialog dialog = new AlertDialog(p.mContext, theme);
            if (p.mTitle != null) dialog.setTitle(p.mTitle);
            if (p.mMessage != null) dialog.setMessage(p.mMessage);
            if (p.mPositiveButtonText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.mPositiveButtonText, p.mPositiveButtonListener);
            if (p.mNegativeButtonText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.mNegativeButtonText, p.mNegativeButtonListener);
            if (p.mView != null) dialog.setView(p.mView);
            dialog.setCancelable(p.mCancelable);
            return dialog;
        }
    }
}
