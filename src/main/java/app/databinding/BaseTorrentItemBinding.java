/*
 * Abstract binding for a torrent list row that keeps final references to the row's progress
 * indicator, text labels, clock icon, pause button and selection controls. It declares no view
 * model and no setViewModel. Putting data into the row is therefore left to subclasses or to
 * whoever holds the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTorrentItemBinding extends ViewDataBinding {
    public final ProgressBar circularProgress;
    public final TextView downloadSize;
    public final TextView downloadUploadSpeed;
    public final ImageView imgClock;
    public final TextView nameText;
    public final ImageButton pauseButton;
    public final TextView progressText;
    /**
     * Typed as plain View, so the subclass cast may supply any kind of view for this slot.
     */
    public final View selectedView;
    public final CheckBox selectionCheckBox;
    public final TextView statusText;
    public final TextView estimateText;

    /**
     * imgProgressBg is accepted but not stored. The parameter order must match the casts in
     * DownloadingItemBinding, which reads slots out of order: 3, 9, 12, 10, 2, and so on.
     */
    public BaseTorrentItemBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar circularProgress, TextView downloadSize, TextView downloadUploadSpeed, ImageView imgClock, ImageView imgProgressBg, TextView nameText, ImageButton pauseButton, TextView progressText, View selectedView, CheckBox selectionCheckBox, TextView statusText, TextView estimateText) {
        // localFieldCount goes to ViewDataBinding as the number of observable fields a subclass
        // may register. The fields set below are final, so they keep these references for the
        // binding's lifetime.
        super(bindingComponent, root, localFieldCount);
        this.circularProgress = circularProgress;
        this.downloadSize = downloadSize;
        this.downloadUploadSpeed = downloadUploadSpeed;
        this.imgClock = imgClock;
        this.nameText = nameText;
        this.pauseButton = pauseButton;
        this.progressText = progressText;
        this.selectedView = selectedView;
        this.selectionCheckBox = selectionCheckBox;
        this.statusText = statusText;
        this.estimateText = estimateText;
    }
}
