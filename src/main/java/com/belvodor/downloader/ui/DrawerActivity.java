/*
 * Activity that shows the drawer layout through data binding and hands touches on its
 * contentLayout to a TouchFinishListener built with this activity.
 */
package com.belvodor.downloader.ui;

import android.os.Bundle;

import app.databinding.NavDrawerBinding;
import app.ui.listeners.TouchFinishListener;

/** The drawer as a screen of its own; a touch on its transparent area closes it. */
public class DrawerActivity extends androidx.appcompat.app.AppCompatActivity {

    public NavDrawerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates the layout, sets it as the content and returns its binding in
        // one step.
        binding = androidx.databinding.DataBindingUtil.setContentView(this, com.belvodor.downloader.R.layout.activity_drawer);
        binding.contentLayout.setOnTouchListener(new TouchFinishListener(this));
    }
}
