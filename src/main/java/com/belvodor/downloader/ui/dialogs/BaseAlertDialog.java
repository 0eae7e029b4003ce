/*
 * Builds an alert dialog from fragment arguments and sends each button press as an
 * AlertDialogEvent through a SharedViewModel taken from the host activity, so any screen of that
 * activity holding the same model can react. newInstance stores the texts, layout and autoDismiss
 * flag. onCreateDialog reads them back and adds only the buttons that have text. Once the dialog
 * is shown, it gives each button a handler that sends the event and closes the dialog only when
 * autoDismiss is set.
 */
package com.belvodor.downloader.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** An alert dialog whose button presses go to the screens through SharedViewModel. */
public class BaseAlertDialog extends androidx.fragment.app.DialogFragment {

    public SharedViewModel viewModel;

    public static class AlertDialogEvent {
        public final String purpose;
        public final EventType type;

        public AlertDialogEvent(String purpose, EventType type) {
            this.purpose = purpose;
            this.type = type;
        }
    }

    public enum EventType {
        POSITIVE,
        NEGATIVE,
        NEUTRAL
    }

    /** Shared by a dialog and its host: the dialog sends its button presses, the host observes them. */
    public static class SharedViewModel extends ViewModel {
        /**
         * A PublishSubject keeps nothing: an event sent while no one observes is lost, and
         * observers see only presses made after they subscribe.
         */
        private final PublishSubject<AlertDialogEvent> events = PublishSubject.create();

        public void sendEvent(AlertDialogEvent event) {
            events.onNext(event);
        }

        public Observable<AlertDialogEvent> observeEvents() {
            return events;
        }
    }

    /**
     * layoutId 0 shows no view; a null button text leaves the button out. With autoDismiss false
     * the dialog stays open after a press until its host dismisses it.
     */
    public static BaseAlertDialog newInstance(String title, String message, int layoutId, String positiveText,
                                              String negativeText, String neutralText, boolean autoDismiss) {
        BaseAlertDialog dialog = new BaseAlertDialog();
        // Stored as fragment arguments so the dialog can be rebuilt from them when recreated; the
        // keys must match those read in onCreateDialog.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putInt("layout_id", layoutId);
        args.putString("positive_text", positiveText);
        args.putString("negative_text", negativeText);
        args.putString("neutral_text", neutralText);
        args.putBoolean("auto_dismiss", autoDismiss);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Scoped to the activity, so the dialog and every fragment of that activity get the same
        // SharedViewModel instance.
        viewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        Bundle args = q;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
        if (args.getString("title") != null) builder.setTitle(args.getString("title"));
        if (args.getString("message") != null) builder.setMessage(args.getString("message"));
        if (args.getInt("layout_id") != 0) builder.setView(LayoutInflater.from(requireActivity()).inflate(args.getInt("layout_id"), null));
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        final boolean autoDismiss = args.getBoolean("auto_dismiss");
        addButton(dialog, DialogInterface.BUTTON_POSITIVE, args.getString("positive_text"));
        addButton(dialog, DialogInterface.BUTTON_NEGATIVE, args.getString("negative_text"));
        addButton(dialog, DialogInterface.BUTTON_NEUTRAL, args.getString("neutral_text"));
        // The Button views exist only once the dialog is shown, so the handlers are set here
        // rather than right after create.
        dialog.setOnShowListener(d -> {
            wire(dialog, DialogInterface.BUTTON_POSITIVE, EventType.POSITIVE, autoDismiss);
            wire(dialog, DialogInterface.BUTTON_NEGATIVE, EventType.NEGATIVE, autoDismiss);
            wire(dialog, DialogInterface.BUTTON_NEUTRAL, EventType.NEUTRAL, autoDismiss);
        });
        return dialog;
    }

    private static void addButton(androidx.appcompat.app.AlertDialog dialog, int which, String text) {
        // A null listener here: the real handling is set on the Button in wire. It replaces the
        // dialog's own click handling, which would close the dialog on every press.
        if (text != null) dialog.setButton(which, text, (DialogInterface.OnClickListener) null);
    }

    private void wire(androidx.appcompat.app.AlertDialog dialog, int which, EventType type, boolean autoDismiss) {
        Button button = dialog.getButton(which);
        // Null for a button that addButton left out, so that button is skipped.
        if (button == null) return;
        button.setOnClickListener(v -> {
            viewModel.sendEvent(new AlertDialogEvent(I, type));
            // The event is sent first; without autoDismiss the host must close the dialog itself.
            if (autoDismiss) dismissInternal(false, false);
        });
    }
}
