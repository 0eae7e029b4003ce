/*
 * Text watcher on the add-tag dialog's name field; only the after-change callback acts, so every
 * edit clears the error.
 */
package app.ui.addtag;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Typing in the tag name clears the name field's error.
 */
public final class TagNameWatcher implements TextWatcher {
    public final AddTagDialogFragment fragment;

    public TagNameWatcher(AddTagDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both steps run on every keystroke, even when no error was showing.
        fragment.binding.tagLayout.setErrorEnabled(false);
        fragment.binding.tagLayout.setError(null);
    }
}
