/*
 * Holds the text of the add-link field and a flag that the view binds to show a paste button. The
 * flag changes only when checkClipboard is called, which reads the current clipboard.
 */
package com.belvodor.downloader.ui.dialogs.addlink;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;

/** The add-link field and whether the clipboard holds text to paste. */
public class AddLinkViewModel extends AndroidViewModel {
    public final androidx.databinding.ObservableField<String> link = new androidx.databinding.ObservableField<>();
    public final ObservableBoolean showClipboardButton = new ObservableBoolean();

    public AddLinkViewModel(Application application) {
        super(application);
    }

    public void checkClipboard() {
        ClipboardManager cm = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        // Only the first item is checked. A missing clipboard service, an empty clip, or a first
        // item without text (such as a bare URI) hides the button.
        showClipboardButton.set(clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null);
    }
}
