/*
 * Holds typed references to the eight views of a progress display: a progress bar and text views
 * for the title, subtitle, percent, speed, ETA, status and size. It has no bind logic. A subclass
 * passes the views in the constructor's positional order, which differs from the field order, and
 * each view is stored in the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressInfoBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final TextView etaText;
    public final TextView percentText;
    public final TextView sizeText;
    public final TextView speedText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;

    public ProgressInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView subtitleText
        , TextView percentText
        , TextView speedText
        , ProgressBar progressBar
        , TextView etaText
        , TextView statusText
        , TextView sizeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.etaText = etaText;
        this.percentText = percentText;
        this.sizeText = sizeText;
        this.speedText = speedText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
