// Stand-in for com.takisoft.preferencex.EditTextPreference (not served here): a text setting; a tap asks the fragment to show its edit dialog, and setText saves it.
package com.takisoft.preferencex;

import android.content.Context;

import androidx.preference.Preference;

public class EditTextPreference extends Preference {
    private String text;

    public EditTextPreference(Context context) {
        super(context);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // Dependents are not told when the text becomes empty or filled, unlike androidx's
        // setText.
        this.text = text;
        persistString(text);
        notifyChanged();
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        setText(getPersistedString((String) defaultValue));
    }

    @Override
    protected void onClick() {
        if (getPreferenceManager() != null && getPreferenceManager().j != null) {
            getPreferenceManager().j.onDisplayPreferenceDialog(this);
        }
    }
}
