// Stand-in for com.takisoft.preferencex.SwitchPreferenceCompat (not served here): a preference row with a switch; a tap toggles it and saves the state.
package com.takisoft.preferencex;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

import androidx.preference.Preference;

public class SwitchPreferenceCompat extends Preference {
    private boolean checked;
    /** Whether the checked state has been set. */
    public boolean h0;

    public SwitchPreferenceCompat(Context context) {
        super(context);
    }

    public boolean isChecked() {
        return checked;
    }

    /** setChecked: keeps and saves the state (when persistent) and shows it. */
    public void setChecked(boolean checked) {
        if (checked != this.checked || !h0) {
            this.checked = checked;
            h0 = true;
            persistBoolean(checked);
            notifyChanged();
        }
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        setChecked(getPersistedBoolean(defaultValue == null ? false : (Boolean) defaultValue));
    }

    @Override
    protected void onClick() {
        // Toggles without callChangeListener, so a change listener neither hears nor can veto the
        // tap, unlike androidx.
        setChecked(!checked);
    }

    @Override
    protected View onCreateWidget(Context viewContext) {
        Switch widget = new Switch(viewContext);
        widget.setClickable(false);
        widget.setFocusable(false);
        return widget;
    }

    @Override
    protected void onBindWidget(View widget) {
        ((Switch) widget).setChecked(checked);
    }
}
