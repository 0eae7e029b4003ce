// Stand-in for androidx.core (not served here): ResourcesCompat under its short name; b loads a font resource.
package c.i.d.c;

import android.content.Context;
import android.graphics.Typeface;

public class h_2 {
    /** getFont. */
    public static Typeface b(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
