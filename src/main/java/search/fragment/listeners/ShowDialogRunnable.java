/*
 * Shows the fragment's current progress dialog; sortResults posts it to the UI thread when that
 * dialog is hidden.
 */
package search.fragment.listeners;

public final class ShowDialogRunnable implements Runnable {

    @Override
    public final void run() {
        this.fragment.progressDialog.show();
    }

    public ShowDialogRunnable(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public final SearchFragment fragment;
}
