/*
 * Holds typed references to a torrent list row. A subclass passes ten views by position, and the
 * constructor keeps five as fields: the selection view, the checkbox, the size and name texts, and
 * a plain view. The other five, such as the seeds, leeches and date texts and the two images, are
 * accepted but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TorrentItemBinding extends ViewDataBinding {

    public final android.view.View selectedView;
    public final android.widget.CheckBox selectionCheckBox;
    public final android.widget.TextView txtSize;
    public final android.widget.TextView txtTorrentName;
    public final android.view.View view;

    public TorrentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView appStoreImage
        , android.widget.ImageView imgDownload
        , android.view.View selectedView
        , android.widget.CheckBox selectionCheckBox
        , android.widget.TextView txtCreatedDate
        , android.widget.TextView txtLeeches
        , android.widget.TextView txtSeeds
        , android.widget.TextView txtSize
        , android.widget.TextView txtTorrentName
        , android.view.View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedView = selectedView;
        this.selectionCheckBox = selectionCheckBox;
        this.txtSize = txtSize;
        this.txtTorrentName = txtTorrentName;
        this.view = view;
    }

}
