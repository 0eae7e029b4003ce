/*
 * Click handler that turns on the static selection flag in MainFragment and then makes the main
 * activity's fragment container visible.
 */
package app.ui.listeners2;

import android.view.View;

import com.belvodor.downloader.ui.activities.MainActivity;
import com.belvodor.downloader.ui.main.MainFragment;

/**
 * Обработчик нажатий на кнопу показа поиска.
 */
public final class MainShowSearchListener implements View.OnClickListener {

    /**
     * Экземпляр.
     */
    public final MainActivity mainActivity;

    /**
     * Конструктор.
     *
     * @param act передаваемый экземпляр активити
     */
    public MainShowSearchListener(final MainActivity act) {
        mainActivity = act;
    }

    @Override
    public void onClick(final View view) {
        MainFragment.isSelectionActive = true;
        mainActivity.binding.mMainFragmentContainer.setVisibility(View.VISIBLE);
    }

}
