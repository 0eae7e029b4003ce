// Stand-in for androidx.appcompat (not served here): PopupMenu on the framework PopupMenu.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class PopupMenu {
    public interface OnMenuItemClickListener {
        /**
         * Defaults to false here; androidx declares this method abstract.
         */
        default boolean onMenuItemClick(MenuItem item) {
            return false;
        }
    }

    /** The popup helper: tryShow() shows the menu at its anchor. */
    public final class MenuPopupHelper {
        public boolean tryShow() {
            if (anchor == null) return false;
            popup.show();
            return true;
        }
    }

    public final Context mContext;
    public final Menu mMenu;
    public final MenuPopupHelper mPopup = new MenuPopupHelper();
    public OnMenuItemClickListener mMenuItemClickListener;
    private final View anchor;
    private final android.widget.PopupMenu popup;

    /**
     * No show(), getMenu() or setOnMenuItemClickListener() here, unlike androidx.
     */
    public PopupMenu(Context context, View anchor, int gravity) {
        mContext = context;
        this.anchor = anchor;
        popup = new android.widget.PopupMenu(context, anchor, gravity);
        mMenu = popup.getMenu();
        popup.setOnMenuItemClickListener(item -> mMenuItemClickListener != null && mMenuItemClickListener.onMenuItemClick(item));
    }
}
