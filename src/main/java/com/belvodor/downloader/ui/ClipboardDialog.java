/*
 * Dialog fragment listing every text item of the primary clip. Taps go to a
 * ClipboardItemClickListener given this fragment, and the negative button goes to
 * DismissDialogListener. An activity-scoped SharedViewModel carries a picked Item to any
 * subscriber in the same activity.
 */
package com.belvodor.downloader.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.belvodor.downloader.R;

import app.ui.listeners.ClipboardItemClickListener;
import app.ui.listeners.DismissDialogListener;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Lists the texts the clipboard holds; the one picked goes to the host through SharedViewModel. */
public class ClipboardDialog extends androidx.fragment.app.DialogFragment {

    public ArrayAdapter<CharSequence> adapter;
    public SharedViewModel viewModel;

    public class Item {
        public final String dialogTag;
        public final String str;

        public Item(String dialogTag, String str) {
            this.dialogTag = dialogTag;
            this.str = str;
        }
    }

    /**
     * PublishSubject delivers only to current subscribers, so an item sent while nobody observes
     * is lost.
     */
    public static class SharedViewModel extends ViewModel {
        private final PublishSubject<Item> selectedItems = PublishSubject.create();

        public void sendSelectedItem(Item item) {
            selectedItems.onNext(item);
        }

        public Observable<Item> observeSelectedItem() {
            return selectedItems;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Scoped to the activity, so the host and this dialog share one instance.
        viewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        adapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_list_item_1);
        ClipboardManager cm = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service or an empty clipboard, the list stays empty.
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                CharSequence text = clip.getItemAt(i).getText();
                // Clip items without text, such as a bare Uri or intent, are skipped.
                if (text != null) adapter.add(text);
            }
        }
        return new AlertDialog.Builder(requireActivity())
                .setAdapter(adapter, new ClipboardItemClickListener(this))
                .setNegativeButton(R.string.cancel, DismissDialogListener.INSTANCE)
                .create();
    }
}
