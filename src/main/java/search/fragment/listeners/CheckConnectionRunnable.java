/*
 * Defers SearchFragment.checkNetwork so it can be posted to a Handler; the boolean the check
 * returns is dropped.
 */
package search.fragment.listeners;

public final class CheckConnectionRunnable implements Runnable {

    @Override
    public final void run() {
        fragment.checkNetwork();
    }

    public CheckConnectionRunnable(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public final SearchFragment fragment;
}
