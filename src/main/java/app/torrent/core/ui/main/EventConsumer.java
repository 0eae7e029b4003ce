/*
 * Rx subscriber for alert dialog events; it reacts only to the delete dialog while the fragment
 * still holds it, and changes the home activity's static toolbar icons on confirmation.
 */
package app.torrent.core.ui.main;

import io.reactivex.functions.Consumer;

import android.view.View;

import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.activities.HomeActivity;
import com.belvodor.downloader.ui.dialogs.BaseAlertDialog;
import com.belvodor.downloader.ui.main.MainFragment;

/**
 * Answers of the delete dialog on the downloading page: cancel closes it; OK hides the selection
 * bar and shows the interstitial, whose close listener (MainFragment.onResume) deletes.
 */
public final class EventConsumer implements Consumer<BaseAlertDialog.AlertDialogEvent> {
    public final MainFragment fragment;

    public EventConsumer(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(BaseAlertDialog.AlertDialogEvent event) {
        // Checking purpose for null first avoids a NullPointerException; other dialogs' events,
        // and events after alertDialog is cleared, are dropped.
        if (event.purpose == null || !event.purpose.equals("delete_torrents_dialog") || fragment.alertDialog == null) {
            return;
        }
        switch (event.type) {
            case NEGATIVE:
                fragment.alertDialog.dismissInternal(false, false);
                break;
            case POSITIVE:
                // Hides both icons, then sets the sweep and select-all images on the second and
                // sixth; setting an image does not make the hidden sixth icon visible.
                HomeActivity.binding.navIconFive.setVisibility(View.GONE);
                HomeActivity.binding.navIconSix.setVisibility(View.GONE);
                HomeActivity.binding.navIconTwo.setImageResource(R.drawable.ic_delete_sweep);
                HomeActivity.binding.navIconSix.setImageResource(R.drawable.ic_delete_select_all);
                fragment.adManager.show();
                break;
            default:
                break;
        }
    }
}
