package com.belvodor.downloader.ui.activities;

import c.b.i.j0;

/**
 * Holds the overflow click listener that created it, as the popup's item listener.
 */
public class OverflowMenuItemClickListener implements j0.c_2 {

    public final OverflowMenuClickListener clickListener;

    public OverflowMenuItemClickListener(OverflowMenuClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
