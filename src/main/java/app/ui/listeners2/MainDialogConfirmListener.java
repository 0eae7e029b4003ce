/*
 * Dialog button handler on the main screen. For any button, it sends a back press to the
 * activity's back-pressed dispatcher, so registered back callbacks decide whether the screen
 * closes.
 */
package app.ui.listeners2;

import android.content.DialogInterface;

import com.belvodor.downloader.ui.activities.MainActivity;

/**
 * Класс для обработки нажатий в диалоге.
 */
public final class MainDialogConfirmListener implements DialogInterface.OnClickListener {

    /**
     * Экземпляр активити.
     */
    public final MainActivity activity;

    /**
     * Конструктор.
     *
     * @param act активити
     */
    public MainDialogConfirmListener(final MainActivity act) {
        activity = act;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        activity.mOnBackPressedDispatcher.onBackPressed();
    }

}
