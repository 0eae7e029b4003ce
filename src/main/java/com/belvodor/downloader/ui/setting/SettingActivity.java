/*
 * Builds the settings UI in code. The activity adds SettingsFragment once, and the fragment builds
 * a screen that holds one SortingPreference, which keeps the "SORTING" value through PrefsHelper.
 * Clicking the preference reaches onPreferenceSelected, which opens a single-choice dialog over
 * R.array.pref_search_sorting_entries; a pick stores the matching VALUES string and redraws the
 * summary. Index i of the entries array and index i of VALUES must name the same order, because
 * both the dialog and the summary translate between them by position.
 */
package com.belvodor.downloader.ui.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.belvodor.downloader.R;

import java.util.Arrays;
import java.util.List;

import app.rating.PrefsHelper;
import d.n.prefs.PreferenceActionHandler;
import d.n.prefs.PreferenceHostFragment;

/** The settings screen: the preferences the app reads (the search results' sorting, pref SORTING). */
public class SettingActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings);
        // Skipped after re-creation, when the fragment manager has already restored the tagged
        // fragment, so the screen is never added twice.
        if (getSupportFragmentManager().findFragmentByTag("settings") == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingsFragment(), "settings").commit();
        }
    }

    public static class SettingsFragment extends PreferenceHostFragment {
        @Override
        public void onCreatePreferencesFrom(Bundle savedInstanceState, String rootKey) {
            // The screen is built in code, not from an XML resource, so rootKey is not used.
            PreferenceScreen screen = j0.createPreferenceScreen(p());
            screen.addPreference(new SortingPreference(p()));
            setPreferenceScreen(screen);
        }
    }

    /** Picks one of the four sort orders that the search screen reads from pref SORTING. */
    public static class SortingPreference extends Preference implements PreferenceActionHandler {
        /**
         * These exact spellings, "ASE" included, are what the search screen's sort buttons write
         * under the same key, so a value saved in either place is found here by indexOf.
         */
        public static final List<String> VALUES = Arrays.asList("SeederASE", "SeederDESC", "SizeASE", "SizeDESC");

        public SortingPreference(Context context) {
            super(context);
            setKey("SORTING");
            setTitle(R.string.pref_search_sorting);
            showSummary();
        }

        /** The saved sort order's index in VALUES (an unknown one counts as the first). */
        static int selectedIndex() {
            // A stored "SizeDESC" gives 3. With no stored value the default "SeederDESC" gives 1.
            // Any other string makes indexOf return -1, which max turns into 0.
            return Math.max(0, VALUES.indexOf((String) PrefsHelper.getPref("SORTING", "SeederDESC")));
        }

        public void showSummary() {
            // The entries array needs at least four items, or the lookup for index 3 throws.
            setSummary(getContext().getResources().getStringArray(R.array.pref_search_sorting_entries)[selectedIndex()]);
        }

        @Override
        public void onPreferenceSelected(PreferenceHostFragment fragment, Preference preference) {
            new AlertDialog.Builder(fragment.requireActivity())
                    .setTitle(R.string.pref_search_sorting)
                    .setSingleChoiceItems(R.array.pref_search_sorting_entries, selectedIndex(), (dialog, which) -> {
                        // Saved before showSummary runs, because showSummary reads the preference
                        // back rather than using which.
                        PrefsHelper.putPref("SORTING", VALUES.get(which));
                        showSummary();
                        dialog.dismiss();
                    })
                    .show();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }
    }
}
