// Stand-in for androidx.preference.PreferenceManager (not served here) under its short name: holds the screen (g), the fragment that handles taps and dialogs (j), and the default SharedPreferences.
package c.t;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

public class k {
    private final Context context;
    /** The screen shown. */
    public PreferenceScreen g;
    /** Told of each tap (g) and asked to show a preference's dialog (f). */
    public a j;

    public k(Context context) {
        this.context = context;
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return getDefaultSharedPreferences(context);
    }

    public PreferenceScreen createPreferenceScreen(Context context) {
        PreferenceScreen screen = new PreferenceScreen(context);
        screen.onAttachedToHierarchy(this);
        return screen;
    }

    public interface a {
        /** onPreferenceTreeClick. */
        boolean g(Preference preference);

        /** onDisplayPreferenceDialog. */
        void f(Preference preference);
    }
}
