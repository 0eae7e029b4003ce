/*
 * Holds references to the views of the torrent-creation form: text fields for paths, piece size,
 * trackers and comments, plus a spinner, check boxes, buttons, a progress bar and input layouts.
 * Code can reach these views directly instead of looking them up. A concrete subclass supplies the
 * binding logic through setViewModel, and the constructor stores the given views in final fields
 * after passing the binding component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvodor.downloader.ui.createtorrent.CreateTorrentViewModel;

public abstract class AbstractCreateTorrentBinding extends ViewDataBinding {
	public final TextInputEditText filePath;
	public final ImageButton browseButton;
	public final TextInputEditText fileOrDirPath;
	public final TextInputEditText pieceSize;
	/**
	 * The constructor never assigns this field, so it stays null until something sets it.
	 */
	public CreateTorrentViewModel mViewModel;
	public final TextInputLayout sizeLayout;
	public final TextInputLayout pathLayout;
	public final TextInputEditText trackers;
	public final Spinner pieceSizeSpinner;
	public final CheckBox skipFiles;
	public final ImageButton clearButton;
	public final TextInputEditText torrentComments;
	public final ProgressBar progress;
	public final TextInputLayout piecesLayout;
	public final CheckBox torrentStartSeeding;

	public AbstractCreateTorrentBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText torrentComments, ProgressBar progress, ImageButton browseButton, TextInputEditText fileOrDirPath, ImageButton clearButton, TextInputLayout nameLayout, TextInputLayout pathLayout, TextInputLayout pieceSizeLayout, TextInputLayout sizeLayout, TextInputLayout piecesLayout, Spinner pieceSizeSpinner, CheckBox skipFiles, TextInputEditText filePath, CheckBox torrentStartSeeding, TextInputEditText trackers, TextInputEditText pieceSize) {
		// ViewDataBinding records the binding component and root here, and uses localFieldCount to
		// size its slots for observed objects.
		super(bindingComponent, root, localFieldCount);
		this.torrentComments = torrentComments;
		this.progress = progress;
		this.browseButton = browseButton;
		this.fileOrDirPath = fileOrDirPath;
		this.clearButton = clearButton;
		this.pathLayout = pathLayout;
		this.sizeLayout = sizeLayout;
		this.piecesLayout = piecesLayout;
		this.pieceSizeSpinner = pieceSizeSpinner;
		this.skipFiles = skipFiles;
		this.filePath = filePath;
		this.torrentStartSeeding = torrentStartSeeding;
		this.trackers = trackers;
		this.pieceSize = pieceSize;
	}

	/**
	 * The mViewModel field is public and not final, so the implementation can replace it on each
	 * call.
	 */
	public abstract void setViewModel(CreateTorrentViewModel viewModel);
}
