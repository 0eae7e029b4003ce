/*
 * Shows the fragment's progress dialog when run; any exception from show, such as one raised when
 * no dialog has been built yet, is caught, while a null fragment still throws before that.
 */
package search.fragment.listeners;

import java.util.Objects;

public final class ShowProgressRunnable implements Runnable {

    @Override
    public final void run() {
        SearchFragment host = this.fragment;
        Objects.requireNonNull(host);
        try {
            host.progressDialog.show();
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    public ShowProgressRunnable(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public final SearchFragment fragment;
}
