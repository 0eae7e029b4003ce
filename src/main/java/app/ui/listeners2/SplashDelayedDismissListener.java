package app.ui.listeners2;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.belvodor.downloader.ui.activities.SplashActivity;

/**
 * Класс для обработки нажатия на диалог, для продолжения запуска.
 */
public final class SplashDelayedDismissListener implements View.OnClickListener {

    /**
     * Ссылка на активити.
     */
    public final SplashActivity activity;

    /**
     * Ссылка на диалог.
     */
    public final Dialog dialog;

    /**
     * Конструктор.
     *
     * @param act активити
     * @param dlg диалог
     */
    public SplashDelayedDismissListener(final SplashActivity act, final Dialog dlg) {
        activity = act;
        dialog = dlg;
    }

    @Override
    public void onClick(final View view) {
        SplashActivity act = activity;
        Dialog dlg = dialog;
        // The dialog is dismissed first. The connection check is posted 200 ms later on the main
        // looper, after the dialog has closed.
        dlg.dismiss();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new SplashContinueRunnable(act), 200);
    }

}
