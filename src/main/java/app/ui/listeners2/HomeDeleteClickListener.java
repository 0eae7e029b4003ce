/*
 * Drives the home screen's delete button for the downloading tab (pager index 1) and the finished
 * tab (index 2), reading views from the static HomeActivity.binding. A first tap checks the tab's
 * isPendingRestore or empty flag, shows navIconFive and navIconSix, swaps navIconTwo to the delete
 * icon and sets both a static and a per-adapter selection flag. A later tap checks the tab's
 * selection tracker and shows at most one delete_torrents_dialog in that fragment's child manager.
 * Fragments are reached by casting the activity's tab listener fields, so those must hold the
 * expected callback types.
 */
package app.ui.listeners2;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.activities.HomeActivity;
import com.belvodor.downloader.ui.dialogs.BaseAlertDialog;
import com.belvodor.downloader.ui.main.MainFragment;
import com.belvodor.downloader.ui.main.MainFragmentCallback;

import app.main.listeners.DownloadingAdapter;
import finish.ui.FinishFragment;
import finish.ui.FinishedTabCallbackImpl;
import finish.ui.TorrentListAdapter;

import java.util.Objects;

/**
 * This is a two-step delete button. The first tap enters selection mode on the visible tab. A
 * second tap, while navIconFive is shown, asks to delete the selected torrents.
 */
public final class HomeDeleteClickListener implements View.OnClickListener {

    public final HomeActivity homeActivity;

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.homeActivity;

        // Fails with NullPointerException at click time if the listener was built without an
        // activity.
        Objects.requireNonNull(activity);

        // navIconFive visibility acts as the selection-mode flag: hidden means this is the
        // first tap.
        if (HomeActivity.binding.navIconFive.getVisibility() != View.VISIBLE) {

            // Any page index other than 1 or 2 does nothing on either tap.
            if (HomeActivity.binding.viewPager.getCurrentItem() == 1) {

                // downloadingTabListener must be a MainFragmentCallback, or this cast throws
                // ClassCastException.
                MainFragment fragmentMain = ((MainFragmentCallback) activity.downloadingTabListener).fragment;

                // While isPendingRestore is true, selection mode is refused with a toast and no
                // icon changes.
                if (fragmentMain.isPendingRestore) {
                    Toast.makeText(fragmentMain.mActivity, "No files available", Toast.LENGTH_SHORT).show();
                } else {
                    HomeActivity.binding.navIconFive.setVisibility(View.VISIBLE);
                    HomeActivity.binding.navIconSix.setVisibility(View.VISIBLE);

                    HomeActivity.binding.navIconTwo.setImageResource(R.drawable.ic_baseline_delete_24);

                    // Throws NullPointerException if the fragment has no adapter yet.
                    Objects.requireNonNull(fragmentMain.adapter);

                    // selectionStarted is static and shared by every DownloadingAdapter, while
                    // selectionMode belongs to this adapter alone.
                    DownloadingAdapter.selectionStarted = true;
                    fragmentMain.adapter.selectionMode = true;
                    fragmentMain.adapter.a_4.b();
                }
            } else if (HomeActivity.binding.viewPager.getCurrentItem() == 2) {

                // finishedTabListener must be a FinishedTabCallbackImpl for this cast to succeed.
                FinishFragment finishFragment = ((FinishedTabCallbackImpl) activity.finishedTabListener).fragment;

                // An empty finished list gets the same toast and leaves selection mode off.
                if (finishFragment.empty) {
                    Toast.makeText(finishFragment.activity, "No files available", Toast.LENGTH_SHORT).show();
                } else {
                    HomeActivity.binding.navIconFive.setVisibility(View.VISIBLE);
                    HomeActivity.binding.navIconSix.setVisibility(View.VISIBLE);

                    HomeActivity.binding.navIconTwo.setImageResource(R.drawable.ic_baseline_delete_24);

                    Objects.requireNonNull(finishFragment.adapter);
                    // Same pair of flags as the downloading tab: the static selectionActive covers
                    // every TorrentListAdapter, selectionEnabled only this one.
                    TorrentListAdapter.selectionActive = true;
                    finishFragment.adapter.selectionEnabled = true;
                    finishFragment.adapter.a_4.b();
                }
            }
        }
        else {
            // The page is read again on this tap, so switching tabs between taps sends the delete
            // request to whichever tab is visible now.
            if (HomeActivity.binding.viewPager.getCurrentItem() == 1) {

                MainFragment mainFragment = ((MainFragmentCallback) activity.downloadingTabListener).fragment;

                // Nothing happens unless isAdded() is true.
                if (mainFragment.isAdded()) {
                    // An empty selection gets a toast and no dialog, and selection mode stays on.
                    if (mainFragment.selectionTracker.getSelection().size() == 0) {
                        Toast.makeText(mainFragment.mActivity, "You have not selected any torrent", Toast.LENGTH_SHORT).show();
                    } else {
                        FragmentManager fragmentManager = mainFragment.getChildFragmentManager();
                        // The tag lookup keeps repeated taps from stacking a second delete dialog
                        // while one is still in the child fragment manager.
                        Fragment existing = fragmentManager.findFragmentByTag("delete_torrents_dialog");

                        if (existing == null) {
                            // The title is null, and the message depends on the count: a selection
                            // of 3 uses delete_selected_torrents, a selection of 1 uses
                            // delete_selected_torrent. The dialog is kept in
                            // mainFragment.alertDialog.
                            mainFragment.alertDialog = BaseAlertDialog.newInstance(null, mainFragment.selectionTracker.getSelection().size() > 1 ? mainFragment.getString(R.string.delete_selected_torrents) : mainFragment.getString(R.string.delete_selected_torrent), R.layout.dialog_delete_torrent, mainFragment.getString(R.string.ok), mainFragment.getString(R.string.cancel), null, false);
                            Log.i("DELETE TAG", "deleteTorrentsDialog: In Downloading");
                            mainFragment.alertDialog.show(fragmentManager, "delete_torrents_dialog");
                        }
                    }
                }
            } else if (HomeActivity.binding.viewPager.getCurrentItem() == 2) {

                FinishFragment finishFragment2 = ((FinishedTabCallbackImpl) activity.finishedTabListener).fragment;

                // This applies the same rules as the downloading tab: isAdded() must be true and the
                // selection non-empty.
                if (finishFragment2.isAdded()) {
                    if (finishFragment2.selectionTracker.getSelection().size() == 0) {
                        Toast.makeText(finishFragment2.activity, "You have not selected any torrent", Toast.LENGTH_SHORT).show();
                    } else {
                        FragmentManager fragmentManager = finishFragment2.getChildFragmentManager();
                        Fragment existing = fragmentManager.findFragmentByTag("delete_torrents_dialog");

                        if (existing == null) {
                            // Same duplicate check and singular or plural message as the
                            // downloading branch, under the same tag in this fragment's own child
                            // manager.
                            finishFragment2.alertDialog = BaseAlertDialog.newInstance(null, finishFragment2.selectionTracker.getSelection().size() > 1 ? finishFragment2.getString(R.string.delete_selected_torrents) : finishFragment2.getString(R.string.delete_selected_torrent), R.layout.dialog_delete_torrent, finishFragment2.getString(R.string.ok), finishFragment2.getString(R.string.cancel), null, false);
                            Log.i("DELETE TAG", "deleteTorrentsDialog: In Finish");
                            finishFragment2.alertDialog.show(fragmentManager, "delete_torrents_dialog");
                        }
                    }
                }
            }
        }
    }


    public HomeDeleteClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
