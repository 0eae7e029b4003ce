package app.ui.listeners2;

import android.view.View;

/**
 * Класс для обработки смены видимости.
 */
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    /**
     * Обрабатываемая вью.
     */
    public final View view;

    /**
     * Конструктор.
     *
     * @param v вью
     */
    public SystemUiVisibilityListener(final View v) {
        view = v;
    }

    @Override
    public void onSystemUiVisibilityChange(final int flags) {
        // Acts only when the fullscreen bit has been cleared. While the bit is set, changes are
        // ignored.
        if ((flags & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            // снова включает полноэкранный режим с скрытой навигацией
            view.setSystemUiVisibility(5894);
        }
    }

}
