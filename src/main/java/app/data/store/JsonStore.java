/*
 * Writes the given string under key "json" in the private "JsonStore" preferences file. apply()
 * saves asynchronously, and each call overwrites the previous value.
 */
package app.data.store;

import android.content.Context;

/** Keeps the last search results (as JSON) in the app's preferences. */
public final class JsonStore {
    private JsonStore() {
    }

    public static void save(Context context, String json) {
        context.getSharedPreferences("JsonStore", Context.MODE_PRIVATE).edit().putString("json", json).apply();
    }
}
