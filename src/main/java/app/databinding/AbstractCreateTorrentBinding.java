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

/**
 * Base binding for the create-torrent layout. The concrete binding passes in the views, and they
 * are kept as final fields.
 */
public abstract class AbstractCreateTorrentBinding extends ViewDataBinding {
	public final TextInputEditText commentInput;
	public final ImageButton browseButton;
	public final TextInputEditText pathInput;
	public final TextInputEditText sourceInput;
	public CreateTorrentViewModel viewModel;
	public final TextInputLayout sizeLayout;
	public final TextInputLayout pathLayout;
	public final TextInputEditText trackerInput;
	public final Spinner pieceSizeSpinner;
	public final CheckBox privateCheckBox;
	public final ImageButton clearButton;
	public final TextInputEditText nameInput;
	public final ProgressBar progressBar;
	public final TextInputLayout piecesLayout;
	public final CheckBox startSeedingCheckBox;

	/**
	 * View arguments are taken by position, so a caller must pass them in exactly this order.
	 * localFieldCount is the number of observable fields the subclass watches.
	 */
	public AbstractCreateTorrentBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText nameInput, ProgressBar progressBar, ImageButton browseButton, TextInputEditText pathInput, ImageButton clearButton, TextInputLayout nameLayout, TextInputLayout pathLayout, TextInputLayout pieceSizeLayout, TextInputLayout sizeLayout, TextInputLayout piecesLayout, Spinner pieceSizeSpinner, CheckBox privateCheckBox, TextInputEditText commentInput, CheckBox startSeedingCheckBox, TextInputEditText trackerInput, TextInputEditText sourceInput) {
		super(bindingComponent, root, localFieldCount);
		this.nameInput = nameInput;
		this.progressBar = progressBar;
		this.browseButton = browseButton;
		this.pathInput = pathInput;
		this.clearButton = clearButton;
		this.pathLayout = pathLayout;
		this.sizeLayout = sizeLayout;
		this.piecesLayout = piecesLayout;
		this.pieceSizeSpinner = pieceSizeSpinner;
		this.privateCheckBox = privateCheckBox;
		this.commentInput = commentInput;
		this.startSeedingCheckBox = startSeedingCheckBox;
		this.trackerInput = trackerInput;
		this.sourceInput = sourceInput;
	}

	/**
	 * The viewModel field is public and not final, so the implementation can replace it on each
	 * call.
	 */
	public abstract void setViewModel(CreateTorrentViewModel viewModel);
}
