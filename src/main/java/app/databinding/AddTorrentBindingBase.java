/*
 * Abstract binding base for the add-torrent screen. It keeps the nested info layout's binding,
 * fixed at construction, and a public view model field, and leaves setting the model to subclasses
 * through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belvodor.downloader.ui.addtorrent.AddTorrentViewModel;

public abstract class AddTorrentBindingBase extends ViewDataBinding {

    public AddTorrentViewModel mViewModel;

    public final BaseAddTorrentBinding infoBinding;

    public AddTorrentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , BaseAddTorrentBinding addTorrentInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoBinding = addTorrentInfo;
    }

    public abstract void setViewModel(AddTorrentViewModel ViewModel);

}
