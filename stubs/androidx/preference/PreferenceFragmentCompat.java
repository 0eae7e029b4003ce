// Stand-in for androidx.preference.PreferenceFragmentCompat (not served here): a fragment that builds its preference manager, lets the subclass fill the screen, and shows the screen as a scrolling list of tappable rows.
package androidx.preference;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

public abstract class PreferenceFragmentCompat extends Fragment implements PreferenceManager.a {
    /** The preference manager; j0.g is the screen. */
    public PreferenceManager j0;
    private LinearLayout list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        j0 = new PreferenceManager(p());
        j0.j = this;
        onCreatePreferences(savedInstanceState,
                q != null ? q.getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT") : null);
    }

    /** onCreatePreferences: the subclass builds the screen here. */
    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        showScreen();
        return scroll;
    }

    public PreferenceManager getPreferenceManager() {
        return j0;
    }

    public void setPreferenceScreen(PreferenceScreen screen) {
        j0.g = screen;
        showScreen();
    }

    public Preference findPreference(CharSequence key) {
        return j0.g == null ? null : j0.g.findPreference(key);
    }

    private void showScreen() {
        if (list != null) {
            list.removeAllViews();
            if (j0.g != null) {
                addRows(list.getContext(), j0.g);
            }
        }
    }

    private void addRows(Context context, PreferenceGroup group) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            if (preference instanceof PreferenceGroup) {
                addRows(context, (PreferenceGroup) preference);
            } else {
                list.addView(preference.getRowView(context));
            }
        }
    }

    /** onDisplayPreferenceDialog. */
    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // Every preference throws here, unlike the library, which shows its built-in dialog for
        // EditTextPreference and the list preferences before throwing for other types.
        throw new IllegalArgumentException("Cannot display dialog for an unknown Preference type: "
                + preference.getClass().getSimpleName());
    }

    /** onPreferenceTreeClick. */
    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // This always returns false and never opens a preference's fragment, unlike the library,
        // which asks OnPreferenceStartFragmentCallback when the tapped preference names a
        // fragment.
        return false;
    }

    /** OnPreferenceStartFragmentCallback, asked first when a preference with a fragment is tapped. */
    public interface OnPreferenceStartFragmentCallback {
        boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref);
    }
}
