/*
 * A stateless shared runnable that sets the search suggestion drop-down to the current width of
 * searchContainer; getWidth() is 0 until layout, so it must run after the container is measured.
 */
package app.ui.listeners2;

import com.belvodor.downloader.ui.activities.HomeActivity;

public final class HomeDropDownWidthRunnable implements Runnable {

    public static final HomeDropDownWidthRunnable INSTANCE = new HomeDropDownWidthRunnable();

    @Override
    public final void run() {
        HomeActivity.binding.searchAutoComplete.setDropDownWidth(HomeActivity.binding.searchContainer.getWidth());
    }
}
