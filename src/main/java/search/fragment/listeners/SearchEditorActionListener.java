/*
 * Lets the keyboard's Done key start a search in the bound SearchFragment.
 */
package search.fragment.listeners;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.rating.KeyboardUtils;

/**
 * The search box's Done action: hides the keyboard and searches the typed text (" " when empty,
 * which clears the results).
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchFragment fragment;

    public SearchEditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Every other action id is left to the default handling by returning false.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // The keyboard is hidden before the search starts.
        KeyboardUtils.hideKeyboard(fragment.m());
        String text = textView.getText().toString();
        // An empty box passes a single space, so search always receives a non-empty string.
        fragment.search(TextUtils.isEmpty(text) ? " " : text);
        // Returning true marks Done as handled, so the default Done behaviour does not also run.
        return true;
    }
}
