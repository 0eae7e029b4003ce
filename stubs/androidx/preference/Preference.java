// Stand-in for androidx.preference.Preference (not served here): one settings row (title, summary, optional widget) whose value is kept in its manager's SharedPreferences under its key.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Preference {
    private final Context context;
    private PreferenceManager manager;
    private CharSequence title;
    private CharSequence summary;
    private Bundle extras;
    private View row;
    private TextView titleView;
    private TextView summaryView;
    private View widget;
    /** The key. */
    public String v;
    /** The fragment class opened when the preference is tapped. */
    public String x;
    /** Whether the value is saved to the SharedPreferences. */
    public boolean B = true;

    public Preference(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setKey(String key) {
        v = key;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        notifyChanged();
    }

    public void setTitle(int titleResId) {
        setTitle(context.getString(titleResId));
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
        notifyChanged();
    }

    /** The extras handed to the fragment that the preference opens. */
    public Bundle getExtras() {
        if (extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    public PreferenceManager getPreferenceManager() {
        return manager;
    }

    /** Called when the preference joins a manager's tree: loads the saved value. */
    public void onAttachedToHierarchy(PreferenceManager preferenceManager) {
        manager = preferenceManager;
        // Only a stored value is loaded, and null is passed; the library also calls
        // onSetInitialValue with the default value when nothing is stored, which never happens
        // here.
        if (shouldPersist() && manager.getSharedPreferences().contains(v)) {
            onSetInitialValue(null);
        }
    }

    protected void onSetInitialValue(Object defaultValue) {
    }

    protected boolean shouldPersist() {
        // An empty key counts as set here, whereas the library requires a non-empty key.
        return manager != null && B && v != null;
    }

    /** getPersistedBoolean. */
    public boolean getPersistedBoolean(boolean defaultReturnValue) {
        return shouldPersist() ? manager.getSharedPreferences().getBoolean(v, defaultReturnValue) : defaultReturnValue;
    }

    protected String getPersistedString(String defaultReturnValue) {
        return shouldPersist() ? manager.getSharedPreferences().getString(v, defaultReturnValue) : defaultReturnValue;
    }

    protected void persistBoolean(boolean value) {
        if (shouldPersist()) {
            manager.getSharedPreferences().edit().putBoolean(v, value).apply();
        }
    }

    protected void persistString(String value) {
        if (shouldPersist()) {
            SharedPreferences.Editor editor = manager.getSharedPreferences().edit();
            (value == null ? editor.remove(v) : editor.putString(v, value)).apply();
        }
    }

    /** A tap: the preference's own action, then the fragment's tree-click handling. */
    public void performClick() {
        // The action runs with no enabled or selectable check and no click listener, unlike the
        // library, which ignores taps on a disabled preference and asks its
        // OnPreferenceClickListener first.
        onClick();
        if (manager != null && manager.j != null) {
            manager.j.onPreferenceTreeClick(this);
        }
    }

    protected void onClick() {
    }

    /** The row shown for this preference in the fragment's list. */
    public View getRowView(Context viewContext) {
        float density = viewContext.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(viewContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
        LinearLayout texts = new LinearLayout(viewContext);
        texts.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(viewContext);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        summaryView = new TextView(viewContext);
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        texts.addView(titleView);
        texts.addView(summaryView);
        layout.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        widget = onCreateWidget(viewContext);
        if (widget != null) {
            layout.addView(widget);
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                performClick();
            }
        });
        row = layout;
        notifyChanged();
        return layout;
    }

    protected View onCreateWidget(Context viewContext) {
        return null;
    }

    protected void onBindWidget(View widget) {
    }

    /** Shows the current title, summary and value in the row, if there is one. */
    protected void notifyChanged() {
        if (row == null) {
            return;
        }
        titleView.setText(title);
        summaryView.setText(summary);
        summaryView.setVisibility(summary == null || summary.length() == 0 ? View.GONE : View.VISIBLE);
        if (widget != null) {
            onBindWidget(widget);
        }
    }
}
