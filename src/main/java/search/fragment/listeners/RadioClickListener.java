/*
 * Turns any checked-state change into a click on the stored radio button, whichever button fired
 * and whether it became checked or unchecked.
 */
package search.fragment.listeners;

import android.widget.CompoundButton;
import android.widget.RadioButton;

public final class RadioClickListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RadioButton button = this.radio;
        button.performClick();
    }

    public RadioClickListener(RadioButton radioButton) {
        this.radio = radioButton;
    }

    public final RadioButton radio;
}
