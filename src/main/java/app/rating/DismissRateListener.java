/*
 * Click handler that closes a dialog and stores isRated = 1, the same mark a five-star rating or
 * submitted feedback writes.
 */
package app.rating;

import android.app.Dialog;
import android.view.View;

public final class DismissRateListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        PrefsHelper.putPref("isRated", 1);
    }

    public DismissRateListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
