/*
 * Item-click listener for the home overflow popup; it keeps the OverflowMenuClickListener that
 * created it.
 */
package com.belvodor.downloader.ui.activities;

import androidx.appcompat.widget.PopupMenu;

public class OverflowMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final OverflowMenuClickListener clickListener;

    public OverflowMenuItemClickListener(OverflowMenuClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
