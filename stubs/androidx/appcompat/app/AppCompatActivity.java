// Stand-in for androidx.appcompat (not served here): AppCompatActivity, a FragmentActivity with setSupportActionBar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends androidx.fragment.app.FragmentActivity {
    /** The Toolbar becomes the framework action bar when the window has none. */
    public void setSupportActionBar(Toolbar toolbar) {
        // When the window already has an action bar, the call is ignored here; androidx throws.
        if (getActionBar() == null || getActionBar().getClass().getName().equals("com.android.internal.app.ToolbarActionBar")) {
            setActionBar(toolbar);
        }
    }
}
