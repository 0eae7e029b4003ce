// Stand-in for androidx.preference.EditTextPreferenceDialogFragmentCompat (not served here): a dialog with an EditText for the target fragment's EditTextPreference named by the "key" argument; OK saves the text.
package androidx.preference;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import com.takisoft.preferencex.EditTextPreference;

public class EditTextPreferenceDialogFragmentCompat extends androidx.fragment.app.DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditTextPreference preference = (EditTextPreference) ((PreferenceFragmentCompat) getTargetFragment())
                .findPreference(getArguments().getString("key"));
        final EditText editText = new EditText(requireContext());
        editText.setText(preference.getText());
        return new AlertDialog.Builder(requireContext())
                .setTitle(preference.getTitle())
                .setView(editText)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is saved without asking the preference's change listener,
                        // unlike the library, which saves only when callChangeListener accepts the
                        // value.
                        preference.setText(editText.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
