/*
 * Opens the fragment's context menu on a view by making the fragment that view's menu creator only
 * for the openContextMenu call, then removing it again.
 */
package finish.ui;

import android.view.View;

public final class ContextMenuOpener implements Runnable {
    public final FinishFragment fragment;
    public final View view;

    public ContextMenuOpener(FinishFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        view.setOnCreateContextMenuListener(fragment);
        fragment.activity.openContextMenu(view);
        view.setOnCreateContextMenuListener(null);
    }
}
