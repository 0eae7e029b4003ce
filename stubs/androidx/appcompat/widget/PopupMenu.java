// Stand-in for androidx.appcompat (not served here): PopupMenu on the framework PopupMenu; a context, b menu, d_4 shows it, e item listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class PopupMenu {
    public interface OnMenuItemClickListener {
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
    public OnMenuItemClickListener e;
    private final View anchor;
    private final android.widget.PopupMenu popup;

    public PopupMenu(Context context, View anchor, int gravity) {
        a = context;
        this.anchor = anchor;
        popup = new android.widget.PopupMenu(context, anchor, gravity);
        b = popup.getMenu();
        popup.setOnMenuItemClickListener(item -> e != null && e.onMenuItemClick(item));
    }
}
