/*
 * Static wrapper around one SharedPreferences instance, read and written by key. prefs must be
 * assigned before any call, or every method throws NullPointerException.
 */
package app.rating;

import android.content.SharedPreferences;

public class PrefsHelper {
    public static SharedPreferences prefs;

    public static SharedPreferences.Editor prefsEditor() {
        return prefs.edit();
    }

    /**
     * Reads through getAll(), so a value of any stored type comes back boxed. A missing key yields
     * defaultValue.
     */
    public static Object getPref(String key, Object defaultValue) {
        Object value = prefs.getAll().get(key);
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    /**
     * Chooses the typed setter from the runtime class and writes with apply(). Enums are stored by
     * toString(); any other type, null included, writes nothing.
     */
    public static void putPref(String key, Object value) {
        if (value instanceof Boolean) {
            prefsEditor().putBoolean(key, (Boolean) value).apply();
        } else if (value instanceof Integer) {
            prefsEditor().putInt(key, (Integer) value).apply();
        } else if (value instanceof Float) {
            prefsEditor().putFloat(key, (Float) value).apply();
        } else if (value instanceof Long) {
            prefsEditor().putLong(key, (Long) value).apply();
        } else if (value instanceof String) {
            prefsEditor().putString(key, (String) value).apply();
        } else if (value instanceof Enum) {
            prefsEditor().putString(key, value.toString()).apply();
        }
    }
}
