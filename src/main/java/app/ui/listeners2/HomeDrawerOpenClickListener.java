/*
 * Menu button handler. It looks up the left-gravity drawer in the home screen's static binding and
 * passes that view, with true, to the layout's p method.
 */
package app.ui.listeners2;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.belvodor.downloader.ui.activities.HomeActivity;

/**
 * Класс для обработки нажатий на кнопку меню.
 */
public final class HomeDrawerOpenClickListener implements View.OnClickListener {

    /**
     * Единственный в своём роде.
     */
    public static final HomeDrawerOpenClickListener INSTANCE = new HomeDrawerOpenClickListener();

    @Override
    public void onClick(final View view) {
        DrawerLayout drawerLayout = HomeActivity.binding.drawerLayout;
        View drawerView = drawerLayout.e(Gravity.LEFT);
        // With no drawer at that gravity it throws IllegalArgumentException, with a message that
        // includes DrawerLayout.j of the gravity.
        if (drawerView == null) {
            throw new IllegalArgumentException("No drawer view found with gravity "
                    + DrawerLayout.j(Gravity.LEFT));
        }
        drawerLayout.p(drawerView, true);
    }

}
