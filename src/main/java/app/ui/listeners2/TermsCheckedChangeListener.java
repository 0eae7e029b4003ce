/*
 * Passes each checked state of the terms box to the activity's updateButtonBackground. Accepting
 * still depends on TermsAcceptClickListener reading agreeCheckBox at click time.
 */
package app.ui.listeners2;

import android.widget.CompoundButton;

import com.belvodor.downloader.ui.activities.TermsConditionActivity;

public final class TermsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final TermsConditionActivity termsActivity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.termsActivity.updateButtonBackground(isChecked);
    }

    public TermsCheckedChangeListener(TermsConditionActivity termsConditionActivity) {
        this.termsActivity = termsConditionActivity;
    }
}
