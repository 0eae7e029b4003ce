/*
 * A LinearLayout with no behaviour of its own; the two constructors let it be created in code or
 * inflated from XML with attributes.
 */
package com.belvodor.downloader.ui.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row that holds a torrent's tags.
 */
public class TorrentTagsList extends LinearLayout {

    public TorrentTagsList(Context context) {
        super(context);
    }

    public TorrentTagsList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
