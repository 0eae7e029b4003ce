// Stand-in for androidx.core (not served here): ContextCompat under its short name; b getColor, c_2.b getDrawable.
package c.i.d;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a {
    protected a() {
    }

    /** getColor. */
    public static int b(Context context, int id) {
        return context.getColor(id);
    }

    public static class c_2 {
        /** getDrawable. */
        public static Drawable b(Context context, int id) {
            return context.getDrawable(id);
        }
    }
}
