package search.fragment.listeners;

import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * Turns every checked-state change, on or off, into performClick, so the button's click listener
 * runs as well.
 */
public final class RadioClickForwarderB implements CompoundButton.OnCheckedChangeListener {

  public final RadioButton radioButton;

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
     radioButton.performClick();
  }

  public RadioClickForwarderB(RadioButton radioButton) {
     this.radioButton = radioButton;
  }
}
