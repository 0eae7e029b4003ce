/*
 * Click handler that closes its dialog and then opens the fragment's file manager, but only if the
 * fragment's network check passes.
 */
package search.fragment.listeners;

import android.app.Dialog;
import android.view.View;

public class OpenFileClickListener implements View.OnClickListener {
    public final SearchFragment fragment;
    public final Dialog dialog;

    public OpenFileClickListener(SearchFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // When checkNetwork returns false, the handler stops here. The dialog has already been
        // dismissed either way.
        if (!fragment.checkNetwork()) return;
        fragment.openFileManager();
    }
}
