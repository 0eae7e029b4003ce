// Stand-in for androidx.appcompat (not served here): AppCompatActivity under its short name, a FragmentActivity with setSupportActionBar as A.
package c.b.c;

import androidx.appcompat.widget.Toolbar;

public class l extends c.o.c.p {
    /** setSupportActionBar: the Toolbar becomes the framework action bar when the window has none. */
    public void A(Toolbar toolbar) {
        if (getActionBar() == null || getActionBar().getClass().getName().equals("com.android.internal.app.ToolbarActionBar")) {
            setActionBar(toolbar);
        }
    }
}
