/*
 * Accept button of the terms screen. Only when agreeCheckBox is checked does it store
 * isFirstLaunch as false and finish the activity; with the box unchecked the tap does nothing.
 */
package app.ui.listeners2;

import android.view.View;

import com.belvodor.downloader.ui.activities.TermsConditionActivity;

import app.rating.PrefsHelper;

public final class TermsAcceptClickListener implements View.OnClickListener {

    public final TermsConditionActivity termsActivity;

    @Override
    public final void onClick(View view) {
        TermsConditionActivity termsConditionActivity = this.termsActivity;

        if (termsConditionActivity.binding.agreeCheckBox.isChecked()) {
            PrefsHelper.putPref("isFirstLaunch", Boolean.FALSE);
            termsConditionActivity.finish();
        }
    }

    public TermsAcceptClickListener(TermsConditionActivity termsConditionActivity) {
        this.termsActivity = termsConditionActivity;
    }
}
