package app.ui.listeners2;

import android.view.View;

import com.belvodor.downloader.ui.activities.HomeActivity;

/**
 * Класс для обратки нажатий на кнопку "назад".
 */
public final class HomeBackClickListener implements View.OnClickListener {

    /**
     * Активити.
     */
    public final HomeActivity activity;

    /**
     * Конструктор.
     *
     * @param act активити
     */
    public HomeBackClickListener(final HomeActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(final View view) {
        // Uses the activity's back handling, so this button behaves like the system back key.
        activity.onBackPressed();
    }

}
