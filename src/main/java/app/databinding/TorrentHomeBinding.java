/*
 * Exposes the native ad container and two image views of a home layout as public final fields.
 * TorrentHomeBindingImpl passes six views in order, and the constructor keeps three of them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belvodor.downloader.ui.RoundedCornerImageView;

public abstract class TorrentHomeBinding extends ViewDataBinding {
    public final LinearLayout nativeAdContainer;
    public final ImageView downloadIcon;
    public final ImageView searchIcon;

    /**
     * downloadIcon is the fifth view argument and searchIcon the sixth. Both are ImageView, so
     * swapping them in the subclass casts would still compile.
     */
    public TorrentHomeBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, RoundedCornerImageView roundedCornerImageView, LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, ImageView imageView2) {
        super(obj, view, i);
        this.nativeAdContainer = linearLayout;
        this.downloadIcon = imageView;
        this.searchIcon = imageView2;
    }
}
