/*
 * Callbacks a Preference can implement to receive clicks and activity results forwarded by
 * PreferenceHostFragment.
 */
package d.n.prefs;

import android.content.Intent;

import androidx.preference.Preference;

public interface PreferenceActionHandler {
    void onPreferenceSelected(PreferenceHostFragment fragment, Preference preference);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
