/*
 * Dialog button handler that only dismisses the dialog it is attached to, whatever button index is
 * passed; one shared stateless instance serves every caller.
 */
package app.ui.listeners;

import android.content.DialogInterface;

/**
 * Слушатель, закрывающий диалог буфера обмена.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    /**
     * Статический экземпляр.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();
    }

}
