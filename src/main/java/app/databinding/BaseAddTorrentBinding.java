/*
 * Declares the abstract binding for the add-torrent screen. It holds final references to the views
 * a subclass pulls out of the inflated layout, plus the view model that subclass assigns through
 * setViewModel. The subclass resolves each view and passes it to the constructor in a fixed order.
 * The constructor copies those references into public fields, which screen code then reads
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvodor.downloader.ui.addtorrent.AddTorrentViewModel;
import com.belvodor.downloader.ui.tag.TorrentTagsList;

public abstract class BaseAddTorrentBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView infoView;
    public final ImageButton clearButton;
    public final TextView sizeText;
    public final TextView countText;
    public final CheckBox downloadCheck;
    public final LinearLayout tagsSection;
    public final TextInputLayout pathInput;
    public final LinearLayout advancedSection;
    public final LinearLayout sequenceSection;
    public final LinearLayout filesSection;
    public final TextInputEditText pathEdit;
    public final TextView errorText;
    public final CheckBox startPausedCheck;
    public final TextView limitText;
    public final CheckBox sequentialCheck;
    public final TorrentTagsList tagsList;
    public final TextView hintText;
    /**
     * Public and mutable because the subclass's setViewModel writes it; it is null until something
     * assigns it.
     */
    public AddTorrentViewModel viewModel;

    /**
     * Arguments are positional and must line up with the casts in the subclass. Of the three hint
     * views, only hintText3 is kept, and it is stored as the hintText field; the hintText2 and
     * hintText arguments go to no field. localFieldCount goes to ViewDataBinding and sets how many
     * observable fields the subclass may register.
     */
    public BaseAddTorrentBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView, TextView infoView, ImageButton clearButton, TextView sizeText, TextView countText, TextView hintText2, TextView hintText, CheckBox downloadCheck, LinearLayout tagsSection, TextInputLayout pathInput, LinearLayout advancedSection, LinearLayout sequenceSection, LinearLayout filesSection, TextInputEditText pathEdit, TextView errorText, CheckBox startPausedCheck, TextView limitText, CheckBox sequentialCheck, TorrentTagsList tagsList, TextView hintText3) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.infoView = infoView;
        this.clearButton = clearButton;
        this.sizeText = sizeText;
        this.countText = countText;
        this.downloadCheck = downloadCheck;
        this.tagsSection = tagsSection;
        this.pathInput = pathInput;
        this.advancedSection = advancedSection;
        this.sequenceSection = sequenceSection;
        this.filesSection = filesSection;
        this.pathEdit = pathEdit;
        this.errorText = errorText;
        this.startPausedCheck = startPausedCheck;
        this.limitText = limitText;
        this.sequentialCheck = sequentialCheck;
        this.tagsList = tagsList;
        this.hintText = hintText3;
    }

    /**
     * Writing the viewModel field alone updates no view, so an implementation has to mark itself
     * dirty and request a rebind.
     */
    public abstract void setViewModel(AddTorrentViewModel viewModel);
}
