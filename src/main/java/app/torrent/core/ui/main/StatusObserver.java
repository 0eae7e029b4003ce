/*
 * LiveData observer on the no-torrents flag; it only writes the value to the log and changes no UI
 * state.
 */
package app.torrent.core.ui.main;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.belvodor.downloader.ui.main.MainFragment;

/**
 * Observes whether the downloading page has any torrent at all (before the status filter).
 */
public final class StatusObserver implements Observer<Boolean> {
    public final MainFragment fragment;

    public StatusObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean noTorrents) {
        // A null value logs as null.
        Log.i(MainFragment.TAG, "no torrents: " + noTorrents);
    }
}
