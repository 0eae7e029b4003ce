/*
 * Handles the keyboard Done action in the home search field: it hides the keyboard, reads the
 * query text and passes it to the current pager listener as a search. Any other editor action
 * returns false, so the default handling still runs.
 */
package app.ui.listeners2;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import search.fragment.listeners.SearchQueryListener;
import app.ui.rating.KeyboardUtils;

import com.belvodor.downloader.ui.activities.HomeActivity;

/**
 * Класс для обработки действий с поиском.
 */
public final class HomeSearchEditorActionListener implements TextView.OnEditorActionListener {

    /**
     * Активити.
     */
    public final HomeActivity activity;

    /**
     * Конструктор.
     *
     * @param act активити
     */
    public HomeSearchEditorActionListener(final HomeActivity act) {
        activity = act;
    }

    @Override
    public boolean onEditorAction(final TextView textView, final int actionId,
                                  final KeyEvent keyEvent) {
        boolean handled = false;
        HomeActivity act = activity;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(act);
            String query;
            // An empty field is replaced by a single space, so onSearch never receives an empty
            // string.
            if (TextUtils.isEmpty(HomeActivity.binding.searchAutoComplete.getText().toString())) {
                query = " ";
            } else {
                query = HomeActivity.binding.searchAutoComplete.getText().toString();
            }
            // With no pager listener attached the query is dropped, but the action is still
            // reported as handled.
            if (act.pagerAdapterListener != null) {
                ((SearchQueryListener) act.pagerAdapterListener).onSearch(query);
            }
            handled = true;
        }
        return handled;
    }

}
