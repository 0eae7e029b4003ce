/*
 * Shows the terms agreement screen through data binding and makes the continue button's background
 * follow the agree checkbox. Listener objects built with this activity handle checkbox changes and
 * the continue click.
 */
package com.belvodor.downloader.ui.activities;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.belvodor.downloader.R;

import app.databinding.AgreementBinding;
import app.ui.listeners2.TermsAcceptClickListener;
import app.ui.listeners2.TermsCheckedChangeListener;

public class TermsConditionActivity extends AppCompatActivity {


    public AgreementBinding binding;

    /**
     * Chooses between the enabled and disabled drawable; it changes only the background, not
     * whether the button can be clicked.
     */
    public final void updateButtonBackground(boolean isChecked) {
        if (isChecked) {
            binding.continueButton.setBackgroundResource(R.drawable.button_bg_ad);
        } else {
            binding.continueButton.setBackgroundResource(R.drawable.button_blue_bg_disable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 26) {
            // Light navigation bar plus the high system UI bit
            getWindow().getDecorView().setSystemUiVisibility(-2147483632);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_terms_and_condition);
        // Applied once with the checkbox's initial state, so the button looks right before the
        // user touches anything.
        updateButtonBackground(binding.agreeCheckBox.isChecked());
        binding.agreeCheckBox.setTypeface(ResourcesCompat.getFont(this, R.font.roboto_light));
        binding.agreeCheckBox.setOnCheckedChangeListener(new TermsCheckedChangeListener(this));
        binding.continueButton.setOnClickListener(new TermsAcceptClickListener(this));


    }

}
