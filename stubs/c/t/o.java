// Stand-in for Room's CursorUtil under its shrunk name c.t.o (not served here under it): C = getColumnIndexOrThrow.
package c.t;

import android.database.Cursor;

public class o {
    public static int C(Cursor cursor, String name) {
        // Calls the cursor directly; Room's CursorUtil also tries the backtick-quoted name before
        // throwing.
        return cursor.getColumnIndexOrThrow(name);
    }
}
