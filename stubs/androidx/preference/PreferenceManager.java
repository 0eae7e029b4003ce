// Stand-in for androidx.preference.PreferenceManager (not served here): holds the screen (g), the fragment that handles taps and dialogs (j), and the default SharedPreferences.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    private final Context context;
    /** The screen shown. */
    public PreferenceScreen g;
    /** Told of each tap (onPreferenceTreeClick) and asked to show a preference's dialog (onDisplayPreferenceDialog). */
    public a j;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        // This is always the default file, whereas the library's manager can be pointed at another
        // named file.
        return getDefaultSharedPreferences(context);
    }

    public PreferenceScreen createPreferenceScreen(Context context) {
        PreferenceScreen screen = new PreferenceScreen(context);
        screen.onAttachedToHierarchy(this);
        return screen;
    }

    public interface a {
        /** onPreferenceTreeClick. */
        boolean onPreferenceTreeClick(Preference preference);

        /** onDisplayPreferenceDialog. */
        void onDisplayPreferenceDialog(Preference preference);
    }
}
