/*
 * Start button handler on the splash screen. When an ad loader is present it shows the ad.
 * Otherwise it opens the dashboard and finishes the splash screen, but only while isSetupDone is
 * false.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;

import com.belvodor.downloader.ui.activities.DashboardActivity;
import com.belvodor.downloader.ui.activities.SplashActivity;

/**
 * Класс для нажатия на кнопку запуска.
 */
public final class SplashStartClickListener implements View.OnClickListener {

    /**
     * Ссылка на активити.
     */
    public final SplashActivity activity;

    /**
     * Конструктор.
     *
     * @param act активити
     */
    public SplashStartClickListener(final SplashActivity act) {
        activity = act;
    }

    @Override
    public void onClick(final View view) {
        SplashActivity act = activity;
        if (act.adLoader == null) {
            // When setup is already done and there is no loader, the click does nothing.
            if (!act.isSetupDone) {
                act.startActivity(new Intent(act, DashboardActivity.class));
                act.finish();
            }
        } else {
            act.adLoader.show();
        }
    }

}
