/*
 * Abstract binding for the torrent detail info layout. It keeps final references to the labels,
 * buttons, section containers, checkbox and tags list that a subclass resolves from the layout,
 * plus a detail view model assigned through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belvodor.downloader.ui.detailtorrent.DetailTorrentViewModel;
import com.belvodor.downloader.ui.tag.TorrentTagsList;

public abstract class BaseTorrentInfoBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView sizeText;
    public final TextView pathText;
    public final ImageButton copyButton;
    public final TextView ratioText;
    public final ImageButton openButton;
    public final TextView peersText;
    public final TextView seedsText;
    public final LinearLayout infoSection;
    public final LinearLayout trackersSection;
    public final LinearLayout filesSection;
    public final TextView progressText;
    public final TextView progressLabel;
    public final CheckBox privateCheck;
    public final TextView commentText;
    public final TorrentTagsList tagsList;
    public final TextView dateText;
    /**
     * Public and mutable; the subclass's setViewModel writes it, and it stays null until then.
     */
    public DetailTorrentViewModel viewModel;

    /**
     * Several arguments are accepted without being stored: hintText, hintText2, infoSection2 and
     * filesSection2. The names cross over on the progress pair. The progressText field receives
     * progressPercentText, while the progressLabel field receives the progressText argument. Code
     * using these views must go by the field name, not the parameter name.
     */
    public BaseTorrentInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView nameText, TextView sizeText, TextView pathText, ImageButton copyButton, TextView ratioText, ImageButton openButton, TextView peersText, TextView seedsText, TextView hintText, TextView hintText2, LinearLayout infoSection, LinearLayout infoSection2, LinearLayout trackersSection, LinearLayout filesSection, LinearLayout filesSection2, TextView progressPercentText, TextView progressText, CheckBox privateCheck, TextView commentText, TorrentTagsList tagsList, TextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.pathText = pathText;
        this.copyButton = copyButton;
        this.ratioText = ratioText;
        this.openButton = openButton;
        this.peersText = peersText;
        this.seedsText = seedsText;
        this.infoSection = infoSection;
        this.trackersSection = trackersSection;
        this.filesSection = filesSection;
        this.progressText = progressPercentText;
        this.progressLabel = progressText;
        this.privateCheck = privateCheck;
        this.commentText = commentText;
        this.tagsList = tagsList;
        this.dateText = dateText;
    }

    public abstract void setViewModel(DetailTorrentViewModel viewModel);
}
