package d.h.a.d.a.a;

import android.content.Context;

/** Stand-in for Play Core app update (not served here): the app update module, holding the context. */
public class g_2 {
    public final Context a;

    public g_2(Context context) {
        this.a = context;
    }
}
