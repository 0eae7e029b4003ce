// Stand-in for com.takisoft.preferencex.PreferenceManagerFix (not served here): a preference manager built on a themed context.
package com.takisoft.preferencex;

import android.content.Context;

import androidx.preference.PreferenceManager;

public class PreferenceManagerFix extends PreferenceManager {
    public PreferenceManagerFix(Context context) {
        super(context);
    }
}
