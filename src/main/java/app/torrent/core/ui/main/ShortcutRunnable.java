/*
 * Opens the fragment's context menu on a view by lending it the fragment as menu creator for just
 * one openContextMenu call.
 */
package app.torrent.core.ui.main;

import android.view.View;

import com.belvodor.downloader.ui.main.MainFragment;

/**
 * Runs later on the view's queue and opens the fragment's context menu on the view.
 */
public final class ShortcutRunnable implements Runnable {
    public final MainFragment fragment;
    public final View view;

    public ShortcutRunnable(MainFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        view.setOnCreateContextMenuListener(fragment);
        fragment.mActivity.openContextMenu(view);
        // Clearing it stops a later long press on the view from opening this menu.
        view.setOnCreateContextMenuListener(null);
    }
}
