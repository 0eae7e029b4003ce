/*
 * Links the downloading tab's MainFragment to HomeActivity's page callbacks by implementing
 * HomeActivity.PageListener; it only holds the fragment it is given.
 */
package app.main.listeners;

import com.belvodor.downloader.ui.activities.HomeActivity;
import com.belvodor.downloader.ui.main.MainFragment;

/**
 * The downloading tab as HomeActivity's page listener: holds the tab's fragment.
 */
public final class DownloadingTabHost implements HomeActivity.PageListener {
    public final MainFragment fragment;

    public DownloadingTabHost(MainFragment fragment) {
        this.fragment = fragment;
    }
}
