// Stand-in for androidx.appcompat (not served here): AppCompatActivity, a FragmentActivity with setSupportActionBar as A.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends androidx.fragment.app.FragmentActivity {
    /** setSupportActionBar: the Toolbar becomes the framework action bar when the window has none. */
    public void A(Toolbar toolbar) {
        if (getActionBar() == null || getActionBar().getClass().getName().equals("com.android.internal.app.ToolbarActionBar")) {
            setActionBar(toolbar);
        }
    }
}
