// Stand-in for androidx.core (not served here): ResourcesCompat, font resources from the framework Resources.
package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;

public class ResourcesCompat {
    public static Typeface getFont(Context context, int id) {
        // There is no isRestricted check here; ResourcesCompat.getFont gives null for a restricted
        // context.
        return context.getResources().getFont(id);
    }
}
