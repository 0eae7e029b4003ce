// Stand-in for androidx.appcompat (not served here): AlertDialog on the framework AlertDialog; its Builder fills AlertController.b_2.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    /** getButton. */
    public Button c(int which) {
        return getButton(which);
    }

    /** Builder. */
    public static class Builder {
        public final AlertController.b_2 a_4;
        private final int theme;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            this.theme = theme;
            a_4 = new AlertController.b_2(context);
        }

        /** setTitle. */
        public Builder k(int title) {
            a_4.e = a_4.a.getText(title);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            a_4.e = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            a_4.f = message;
            return this;
        }

        /** setPositiveButton. */
        public Builder h(int text, DialogInterface.OnClickListener listener) {
            a_4.g = a_4.a.getText(text);
            a_4.h = listener;
            return this;
        }

        /** setNegativeButton. */
        public Builder e(int text, DialogInterface.OnClickListener listener) {
            a_4.i = a_4.a.getText(text);
            a_4.j = listener;
            return this;
        }

        /** setView. */
        public Builder l(View view) {
            a_4.v = view;
            return this;
        }

        /** create. */
        public AlertDialog a() {
            AlertController.b_2 p = a_4;
            AlertDialog dialog = new AlertDialog(p.a, theme);
            if (p.e != null) dialog.setTitle(p.e);
            if (p.f != null) dialog.setMessage(p.f);
            if (p.g != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.g, p.h);
            if (p.i != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.i, p.j);
            if (p.v != null) dialog.setView(p.v);
            dialog.setCancelable(p.k);
            return dialog;
        }
    }
}
