package app.ui.listeners2;

import com.belvodor.downloader.ui.activities.SplashActivity;

/**
 * Класс для продолжения запуска.
 */
public final class SplashContinueRunnable implements Runnable {

    /**
     * Ссылка на активити.
     */
    public final SplashActivity activity;

    /**
     * Конструктор.
     *
     * @param act активити
     */
    public SplashContinueRunnable(final SplashActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        // Posted with a delay after the dialog is dismissed, so the connection check starts after
        // the dialog has closed.
        activity.checkInternetConnection();
    }

}
