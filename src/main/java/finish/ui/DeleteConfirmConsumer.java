/*
 * Handles alert dialog button events from the shared view model and acts only on events whose
 * purpose is the delete-torrents dialog. A negative event dismisses the fragment's dialog. A
 * positive event puts the bottom bar icons back to their idle state and shows the interstitial ad.
 */
package finish.ui;

import io.reactivex.functions.Consumer;

import android.view.View;

import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.activities.HomeActivity;
import com.belvodor.downloader.ui.dialogs.BaseAlertDialog;

public final class DeleteConfirmConsumer implements Consumer<BaseAlertDialog.AlertDialogEvent> {
    public final FinishFragment fragment;

    public DeleteConfirmConsumer(FinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(BaseAlertDialog.AlertDialogEvent event) {
        // Events without a purpose are skipped, so the equals calls below never run on null.
        if (event.purpose != null) {
            switch (event.type) {
                case NEGATIVE:
                    if (event.purpose.equals("delete_torrents_dialog")) {
                        // Both branches do nothing while the fragment holds no dialog reference,
                        // so an event that arrives before alertDialog is set is dropped.
                        if (fragment.alertDialog != null) {
                            fragment.alertDialog.dismissInternal(false, false);
                        }
                    }
                    break;
                case POSITIVE:
                    // Confirming does not delete anything here. It hides the selection bar and
                    // shows the interstitial, and the deletion runs in the ad's close callback set
                    // up in FinishFragment.onResume.
                    if (event.purpose.equals("delete_torrents_dialog")) {
                        if (fragment.alertDialog != null) {
                            // Hides the two selection-mode icons and swaps navIconTwo and
                            // navIconSix back to the same drawables that resetSelection applies.
                            HomeActivity.binding.navIconFive.setVisibility(View.GONE);
                            HomeActivity.binding.navIconSix.setVisibility(View.GONE);
                            HomeActivity.binding.navIconTwo.setImageResource(R.drawable.ic_delete_sweep);
                            HomeActivity.binding.navIconSix.setImageResource(R.drawable.ic_delete_select_all);


                            fragment.interstitial.show();
                        }
                    }
                    break;
            }
        }
    }
}
