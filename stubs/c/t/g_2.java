// Stand-in for androidx.preference.PreferenceFragmentCompat (not served here) under its short name: a fragment that builds its preference manager, lets the subclass fill the screen, and shows the screen as a scrolling list of tappable rows.
package c.t;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

public abstract class g_2 extends Fragment implements k.a {
    /** The preference manager; j0.g is the screen. */
    public k j0;
    private LinearLayout list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        j0 = new k(p());
        j0.j = this;
        R0(savedInstanceState,
                q != null ? q.getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT") : null);
    }

    /** onCreatePreferences: the subclass builds the screen here. */
    public abstract void R0(Bundle savedInstanceState, String rootKey);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        showScreen();
        return scroll;
    }

    public k getPreferenceManager() {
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
        for (int i = 0; i < group.Y(); i++) {
            Preference preference = group.X(i);
            if (preference instanceof PreferenceGroup) {
                addRows(context, (PreferenceGroup) preference);
            } else {
                list.addView(preference.getRowView(context));
            }
        }
    }

    /** onDisplayPreferenceDialog. */
    @Override
    public void f(Preference preference) {
        throw new IllegalArgumentException("Cannot display dialog for an unknown Preference type: "
                + preference.getClass().getSimpleName());
    }

    /** onPreferenceTreeClick. */
    @Override
    public boolean g(Preference preference) {
        return false;
    }

    /** OnPreferenceStartFragmentCallback, asked first when a preference with a fragment is tapped. */
    public interface e_2 {
        boolean a(g_2 caller, Preference pref);
    }
}
