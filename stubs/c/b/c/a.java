// Stand-in for androidx.appcompat (not served here): ActionBar under its short name, only for its LayoutParams a_2.
package c.b.c;

import android.app.ActionBar;

public abstract class a {
    /** ActionBar.LayoutParams. */
    public static class a_2 extends ActionBar.LayoutParams {
        public a_2(int width, int height) {
            super(width, height);
        }
    }
}
