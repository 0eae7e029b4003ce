// Stand-in for androidx.core (not served here): ContextCompat under its real name; it is a c.i.d.a.
package androidx.core.content;

import android.content.Context;

public class ContextCompat extends c.i.d.a {
    public static int getColor(Context context, int id) {
        return b(context, id);
    }
}
