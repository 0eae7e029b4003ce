/*
 * A PreferenceFragmentCompat base class that, in onCreate, uses reflection to swap the base
 * class's PreferenceManager for a PreferenceManagerFix on a themed context, then asks the subclass
 * to build its tree. It routes dialogs for takisoft EditTextPreference, and for preference classes
 * registered in fragmentByPreference, to its own fragments. It opens fragment-backed preferences
 * in a back-stacked transaction and forwards clicks and activity results to preferences
 * implementing PreferenceActionHandler. After the view is created it walks the tree again to
 * re-apply stored switch states.
 */
package d.n.prefs;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceFragmentCompat.OnPreferenceStartFragmentCallback;
import androidx.preference.PreferenceManager;

import com.takisoft.preferencex.EditTextPreference;
import com.takisoft.preferencex.PreferenceManagerFix;
import com.takisoft.preferencex.SwitchPreferenceCompat;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Replaces the base fragment's preference manager with one built on a themed context. Subclasses
 * build their tree in onCreatePreferencesFrom rather than onCreatePreferences.
 */
public abstract class PreferenceHostFragment extends PreferenceFragmentCompat {
    /**
     * Set once per class load by the static block below and shared by all instances.
     */
    public static Field preferenceManagerField = null;
    /**
     * Maps a Preference class to the dialog Fragment class that onDisplayPreferenceDialog creates
     * for it. Lookup uses the exact runtime class, so subclasses of a registered class do not
     * match. Each fragment class needs an accessible no-arg constructor for newInstance.
     */
    public static HashMap<Class<? extends Preference>, Class<? extends Fragment>> fragmentByPreference
            = new HashMap<>();

    static {
        // Locate the base class field that holds the preference manager
        for (Field field : PreferenceFragmentCompat.class.getDeclaredFields()) {
            // The first PreferenceManager field is taken. If none matches, preferenceManagerField
            // stays null and the set call in U throws.
            if (field.getType() == PreferenceManager.class) {
                preferenceManagerField = field;
                field.setAccessible(true);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme comes from the preferenceTheme attribute of the theme of m(); resourceId is 0
        // when the attribute resolves to no resource.
        TypedValue tv = new TypedValue();
        m().getTheme().resolveAttribute(com.belvodor.downloader.R.attr.preferenceTheme, tv, true);
        int theme = tv.resourceId;
        if (theme == 0) {
            // Fallback to default theme.
            theme = com.belvodor.downloader.R.style.PreferenceThemeOverlay;
        }
        ContextThemeWrapper context = new ContextThemeWrapper(m(), theme);
        PreferenceManager prefManager = new PreferenceManagerFix(context);
        prefManager.j = this;

        try {
            // If access fails, the stack trace is printed and the base class keeps its own
            // manager, while onCreatePreferencesFrom still runs.
            preferenceManagerField.set(this, prefManager);
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }

        // The root key is read from q under the base class's PREFERENCE_ROOT key, or is null when
        // q is null.
        onCreatePreferencesFrom(savedInstanceState,
                (q != null) ? q.getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT") : null);
    }

    @Deprecated
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Do Nothing
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Preferences get the result first, through a walk of the whole tree from j0.g, before the
        // base fragment sees it.
        dispatchActivityResult(j0.g, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showDialogFragment(Fragment fragment, String key) {
        // When C is null the method returns and nothing is shown.
        FragmentManager fm = C;
        if (fm != null) {
            Bundle b = new Bundle(1);
            b.putString("key", key);
            fragment.setArguments(b);

            // Request code 0 targets this fragment, and the tag used below matches the one
            // onDisplayPreferenceDialog looks up to avoid showing a second dialog.
            fragment.setTargetFragment(this, 0);

            if (fragment instanceof androidx.fragment.app.DialogFragment) {
                ((androidx.fragment.app.DialogFragment) fragment).show(fm, "androidx.preference.PreferenceFragment.DIALOG");
            } else {
                androidx.fragment.app.BackStackRecord fragmentTransaction = new androidx.fragment.app.BackStackRecord(fm);
                fragmentTransaction.g(0, fragment, "androidx.preference.PreferenceFragment.DIALOG", 1);
                fragmentTransaction.l();
            }
        }
    }

    public void dispatchActivityResult(PreferenceGroup group, int requestCode, int resultCode,
                                       Intent data) {
        // The walk is depth first: a preference that is both a handler and a group is notified
        // before its children.
        int preferenceCount = group.getPreferenceCount();
        for (int i = 0; i < preferenceCount; i++) {
            Preference p = group.getPreference(i);
            if (p instanceof PreferenceActionHandler) {
                PreferenceActionHandler actionHandler = (PreferenceActionHandler) p;
                actionHandler.onActivityResult(requestCode, resultCode, data);
            }

            if (p instanceof PreferenceGroup) {
                dispatchActivityResult((PreferenceGroup) p, requestCode, resultCode, data);
            }
        }
    }

    public final void restoreSwitchStates(PreferenceGroup group) {
        int preferenceCount = group.getPreferenceCount();
        for (int i = 0; i < preferenceCount; i++) {
            Preference p = group.getPreference(i);
            if (p instanceof SwitchPreferenceCompat) {
                SwitchPreferenceCompat switchPref = (SwitchPreferenceCompat) p;
                // Only switches with h0 set are re-applied; getPersistedBoolean(false) yields
                // false when nothing was stored.
                if (switchPref.h0) {
                    // Re-apply the stored checked state
                    boolean value = switchPref.getPersistedBoolean(false);
                    boolean oldDependencyState = switchPref.B;
                    // B is cleared for setChecked, then restored, so the switch keeps its earlier
                    // B.
                    switchPref.B = false;
                    switchPref.setChecked(value);
                    switchPref.B = oldDependencyState;
                }
            } else if (p instanceof PreferenceGroup) {
                restoreSwitchStates((PreferenceGroup) p);
            }
        }
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // Won't show twice
        if (y().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") != null) {
            return;
        }

        // Checks run in order: takisoft EditTextPreference, then the registry by exact class, then
        // the base class. The first match wins.
        if (preference instanceof com.takisoft.preferencex.EditTextPreference) {
            showDialogFragment(new EditTextPreferenceDialogFragmentCompat(), preference.v);
        } else if (fragmentByPreference.containsKey(preference.getClass())) {
            try {
                Fragment preferenceFragment = fragmentByPreference.get(preference.getClass())
                        .newInstance();
                showDialogFragment(preferenceFragment, preference.v);
            } catch (InstantiationException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            }
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        boolean handled = false;
        // Only preferences with x set open a fragment, and m() gets the first chance when it
        // implements OnPreferenceStartFragmentCallback.
        if (preference.x != null) {
            if (m() instanceof OnPreferenceStartFragmentCallback) {
                handled = ((OnPreferenceStartFragmentCallback) m()).onPreferenceStartFragment(this, preference);
            }

            if (!handled) {
                FragmentManager fragmentManager = y();
                Bundle args = preference.getExtras();

                // The fragment is built from the class name in x, gets the preference's extras as
                // arguments, and replaces the content of Q's parent container.
                Fragment fragment = fragmentManager.getFragmentFactory().instantiate(
                        requireActivity().getClassLoader(), preference.x);
                fragment.setArguments(args);
                fragment.setTargetFragment(this, 0);
                androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
                transaction.f = 4097;
                transaction.i(((View) Q.getParent()).getId(), fragment);
                // Add to the back stack under the preference key
                String key = preference.v;
                // When h is false, the exception is thrown before g or i is set and before l()
                // runs.
                if (!transaction.h) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                transaction.g = true;
                transaction.i = key;
                transaction.l();
                handled = true;
            }
        }

        // The base class is consulted only when no fragment was opened. The handler runs only when
        // neither handled the click, and its call does not change the returned value.
        if (!handled) {
            handled = super.onPreferenceTreeClick(preference);
        }

        if (!handled && preference instanceof PreferenceActionHandler) {
            PreferenceActionHandler actionHandler = (PreferenceActionHandler) preference;
            actionHandler.onPreferenceSelected(this, preference);
        }

        return handled;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super.onViewCreated, walking the tree under j0.g to re-apply stored switch
        // states.
        restoreSwitchStates(j0.g);
    }

    /**
     * Called at the end of onCreate, after the manager swap, with the saved state and the root key
     * read from q.
     */
    public abstract void onCreatePreferencesFrom(Bundle savedInstanceState, String rootKey);
}
