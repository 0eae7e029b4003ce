// Stand-in for androidx.appcompat (not served here): PopupMenu under its short name, on the framework PopupMenu; a context, b menu, d_4 shows it, e item listener.
package c.b.i;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class j0 {
    /** OnMenuItemClickListener. */
    public interface c_2 {
        default boolean onMenuItemClick(MenuItem item) {
            return false;
        }
    }

    /** The popup helper: f() shows the menu at its anchor. */
    public final class Helper {
        public boolean f() {
            if (anchor == null) return false;
            popup.show();
            return true;
        }
    }

    public final Context a;
    public final Menu b;
    public final Helper d_4 = new Helper();
    public c_2 e;
    private final View anchor;
    private final PopupMenu popup;

    public j0(Context context, View anchor, int gravity) {
        a = context;
        this.anchor = anchor;
        popup = new PopupMenu(context, anchor, gravity);
        b = popup.getMenu();
        popup.setOnMenuItemClickListener(item -> e != null && e.onMenuItemClick(item));
    }
}
