// Stand-in for Material Components (not served here): MaterialAlertDialogBuilder under its short name, the appcompat AlertDialog builder (params field a_4, a() create).
package d.h.a.c.n;

import android.content.Context;

public class b_2 extends androidx.appcompat.app.AlertDialog.Builder {
    public b_2(Context context, int theme) {
        super(context, theme);
    }
}
