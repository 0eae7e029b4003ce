/*
 * Turns a tap on a row of the clipboard dialog into a selection sent to the dialog's view model,
 * built from the text of the tapped row.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.belvodor.downloader.ui.ClipboardDialog;

/**
 * Слушатель нажатий на элементы диалога буфера обмена.
 */
public final class ClipboardItemClickListener implements DialogInterface.OnClickListener {

    /**
     * Ссылка на диалог.
     */
    public final ClipboardDialog dialog;

    /**
     * Конструктор.
     *
     * @param dialog диалог
     */
    public ClipboardItemClickListener(final ClipboardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        // The row at the tapped position i is read from the dialog's adapter; a null row ends the
        // handler and nothing is sent.
        CharSequence item = dialog.adapter.getItem(i);
        if (item == null) {
            return;
        }
        String url = item.toString();
        dialog.viewModel.sendSelectedItem(dialog.new Item(dialog.I, url));
    }

}
