/*
 * Swaps the splash screen from its loading state to its ready state: the spinner is removed from
 * layout with GONE, and the start button area is made visible.
 */
package app.ui.listeners2;

import android.view.View;

import com.belvodor.downloader.ui.activities.SplashActivity;

/**
 * Класс, возвращающий видимость меню запуска.
 */
public final class SplashHideRunnable implements Runnable {

    /**
     * Ссылка на активити.
     */
    public final SplashActivity activity;

    /**
     * Конструктор.
     *
     * @param act активити
     */
    public SplashHideRunnable(final SplashActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        SplashActivity act = activity;
        act.spinner.setVisibility(View.GONE);
        act.startButtonLayout.setVisibility(View.VISIBLE);
    }

}
