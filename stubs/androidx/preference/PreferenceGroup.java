// Stand-in for androidx.preference.PreferenceGroup (not served here): an ordered list of preferences that share its manager.
package androidx.preference;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {
    private final List<Preference> preferences = new ArrayList<>();

    public PreferenceGroup(Context context) {
        super(context);
    }

    public boolean addPreference(Preference preference) {
        preferences.add(preference);
        if (getPreferenceManager() != null) {
            preference.onAttachedToHierarchy(getPreferenceManager());
        }
        return true;
    }

    /** getPreferenceCount. */
    public int getPreferenceCount() {
        return preferences.size();
    }

    /** getPreference. */
    public Preference getPreference(int index) {
        return preferences.get(index);
    }

    /** The preference with this key in the group or its subgroups, or null. */
    public Preference findPreference(CharSequence key) {
        // The group's own key is not checked, unlike the library, which returns the group itself
        // when its key matches.
        for (Preference preference : preferences) {
            if (key.toString().equals(preference.v)) {
                return preference;
            }
            if (preference instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) preference).findPreference(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onAttachedToHierarchy(PreferenceManager preferenceManager) {
        super.onAttachedToHierarchy(preferenceManager);
        for (Preference preference : preferences) {
            preference.onAttachedToHierarchy(preferenceManager);
        }
    }
}
