/*
 * Builds the info-page texts from the view model's DetailTorrentInfo, the only observed object
 * (local field 0). Changes on it map to bits in dirtyFlags through onChangeViewModelInfo;
 * setViewModel adds 0x2 and invalidateAll sets 0x20. executeBindings copies and clears the mask,
 * then computes three groups of strings, each under its own mask: torrent info, advanced info, and
 * the pieces text mixed from advanced and meta info. The same masks guard the writes, so a group
 * whose bits are all clear keeps its views as they are.
 */
package app.databinding;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.belvodor.downloader.core.model.data.AdvancedTorrentInfo;
import com.belvodor.downloader.core.model.data.TorrentInfo;
import com.belvodor.downloader.core.model.data.metainfo.TorrentMetaInfo;
import com.belvodor.downloader.ui.detailtorrent.DetailTorrentViewModel;

import app.torrent.client.core.utils.NumberBindingAdapters;
import app.core.utils.TimeFormatter;
import app.torrent.client.model.detailtorrent.DetailTorrentInfo;

/**
 * Binding for the torrent detail info page. Each group of text is rebuilt only when one of its
 * source objects is flagged dirty.
 */
public class DetailTorrentStateBinding extends DetailTorrentStateBindingBase {

	// views
	public final NestedScrollView mboundView0;
	// Dirty flags: 0x1 info, 0x2 view model, 0x4 torrent info, 0x8 advanced info, 0x10 meta info, 0x20 full rebind
	public long dirtyFlags = -1;

	/**
	 * mapBindings reads the tagged views under root into 12 slots, with the root scroll view in
	 * slot 0.
	 */
	public DetailTorrentStateBinding(DataBindingComponent bindingComponent, View root) {
		// The bindings array has 12 slots. No id map is passed, so every view comes from a tagged
		// slot.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
				null, null));
	}

	/**
	 * Slots go to the base in its parameter order, so slot 5 becomes nameText, slot 8 sizeText and
	 * so on. Slot 0 is kept here as mboundView0.
	 */
	private DetailTorrentStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (TextView) bindings[5]
				, (TextView) bindings[8]
				, (TextView) bindings[11]
				, (TextView) bindings[4]
				, (TextView) bindings[3]
				, (TextView) bindings[10]
				, (TextView) bindings[9]
				, (TextView) bindings[2]
				, (TextView) bindings[7]
				, (TextView) bindings[1]
				, (TextView) bindings[6]
		);
		// The binding tags served only to place the views, so they are cleared once each view is
		// in its field.
		this.nameText.setTag(null);
		this.sizeText.setTag(null);
		this.statusText.setTag(null);
		this.progressText.setTag(null);
		this.ratioText.setTag(null);
		this.mboundView0 = (NestedScrollView) bindings[0];
		this.mboundView0.setTag(null);
		this.uploadText.setTag(null);
		this.downloadText.setTag(null);
		this.peersText.setTag(null);
		this.seedsText.setTag(null);
		this.piecesText.setTag(null);
		this.pathText.setTag(null);
		// Lets the library find this binding again from its root view.
		root.setTag(com.belvodor.downloader.R.id.dataBinding, this);
		// Sets the full-rebind bit and asks for the first pass, after all fields are assigned.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x20 is the full-rebind bit and is part of every mask below.
			dirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True while any bit is set, including 0x20 right after construction. A pass resets
			// the field to 0.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setViewModel(DetailTorrentViewModel ViewModel) {
		// Bit 0x2 is in every data mask, so the next pass re-reads the info object and registers
		// it again.
		this.mViewModel = ViewModel;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(24);
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0 is observed, the info that executeBindings registers. Any other id
		// returns false.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelInfo(fieldId);
		}
		return false;
	}

	public final boolean onChangeViewModelInfo(int fieldId) {
		// Id 0 means the whole info object changed. Bit 0x1 is in every data mask, so all the text
		// is rebuilt.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		// 22: torrent info
		else if (fieldId == 22) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		// 1: advanced info
		else if (fieldId == 1) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		// 9: meta info
		else if (fieldId == 9) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		// Other property ids return false and trigger no rebind.
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// The model is read once per pass. A model set during the pass flags 0x2 for the next one.
		DetailTorrentViewModel viewModel = this.mViewModel;
		String speedString;
		String etaString;
		double availability;
		String activeTimeString;
		String leechersString;
		String piecesString;
		String seedingTimeString;
		String counterString;
		long uploadedBytes;
		double shareRatio;
		String seedsString;

		// 0x3f covers all flags, so the info object is re-registered on any change.
		if ((dirtyFlags & 0x3fL) != 0) {
			DetailTorrentInfo viewModelInfo;
			if (viewModel != null) {
				viewModelInfo = viewModel.info;
			} else {
				viewModelInfo = null;
			}
			// Moves the observer to the current info. Null info leaves slot 0 unobserved, and the
			// texts fall back to zeros.
			updateRegistration(0, viewModelInfo);
			// 0x27 means info, view model, torrent info or full rebind. Advanced or meta changes
			// skip the speed, counter and ETA text.
			if ((dirtyFlags & 0x27L) != 0) {
				TorrentInfo torrentInfo;
				if (viewModelInfo != null) {
					torrentInfo = viewModelInfo.torrentInfo;
				} else {
					torrentInfo = null;
				}
				int progress;
				long downloadSpeed;
				long uploadSpeed;
				long receivedBytes;
				long eta;
				long totalBytes;
				// A missing torrent info makes every number zero, so the counter reads zero bytes
				// of zero at 0 percent.
				if (torrentInfo != null) {
					receivedBytes = torrentInfo.receivedBytes;
					progress = torrentInfo.progress;
					downloadSpeed = torrentInfo.downloadSpeed;
					uploadSpeed = torrentInfo.uploadSpeed;
					totalBytes = torrentInfo.totalBytes;
					uploadedBytes = torrentInfo.uploadedBytes;
					eta = torrentInfo.ETA;
				} else {
					uploadSpeed = 0L;
					progress = 0;
					downloadSpeed = 0L;
					eta = 0L;
					totalBytes = 0L;
					receivedBytes = 0L;
					uploadedBytes = 0L;
				}
				Context context = getRoot().getContext();
				speedString = context.getString(com.belvodor.downloader.R.string.download_upload_speed_template,
						Formatter.formatFileSize(context, downloadSpeed),
						Formatter.formatFileSize(context, uploadSpeed));
				Context context1 = getRoot().getContext();
				// At 100 percent the total size is shown as the received amount. For example,
				// progress 100 with 1 000 bytes received and 1 024 total shows 1 024 in both
				// places.
				counterString = context1.getString(com.belvodor.downloader.R.string.download_counter_template,
						Formatter.formatFileSize(context1, progress == 100 ? totalBytes : receivedBytes),
						Formatter.formatFileSize(context1, totalBytes), Integer.valueOf(progress));
				Context context2 = getRoot().getContext();
				// No known ETA is shown as infinity
				if (eta <= 0L) {
					etaString = "\u221e";
				} else {
					// A positive ETA is turned into text by TimeFormatter with the root view's
					// context.
					etaString = TimeFormatter.format(context2, eta);
				}
			} else {
				uploadedBytes = 0L;
				speedString = null;
				counterString = null;
				etaString = null;
			}
			// 0x3b adds advanced and meta info. The pieces text needs downloadedPieces from one
			// and numPieces and pieceLength from the other.
			if ((dirtyFlags & 0x3bL) != 0) {
				AdvancedTorrentInfo advancedInfo;
				TorrentMetaInfo metaInfo;
				if (viewModelInfo != null) {
					advancedInfo = viewModelInfo.advancedInfo;
					metaInfo = viewModelInfo.metaInfo;
				} else {
					metaInfo = null;
					advancedInfo = null;
				}
				// 0x2b leaves out meta info, so a meta-only change rebuilds just the pieces text.
				if ((dirtyFlags & 0x2bL) != 0) {
					int totalLeechers;
					int totalSeeds;
					long seedingTime;
					int seeds;
					int leechers;
					long activeTime;
					if (advancedInfo != null) {
						totalLeechers = advancedInfo.totalLeechers;
						totalSeeds = advancedInfo.totalSeeds;
						activeTime = advancedInfo.activeTime;
						availability = advancedInfo.availability;
						leechers = advancedInfo.leechers;
						shareRatio = advancedInfo.shareRatio;
						seeds = advancedInfo.seeds;
						seedingTime = advancedInfo.seedingTime;
					} else {
						seeds = 0;
						seedingTime = 0L;
						totalLeechers = 0;
						totalSeeds = 0;
						shareRatio = 0.0;
						leechers = 0;
						activeTime = 0L;
						availability = 0.0;
					}
					// Both times come from the advanced info and are 0 without it.
					activeTimeString = TimeFormatter.format(getRoot().getContext(), activeTime);
					// Leechers and seeds both use the peers template, with the connected count
					// first and the total second, such as 3 and 40.
					leechersString = this.ratioText.getResources()
							.getString(com.belvodor.downloader.R.string.torrent_peers_template,
							Integer.valueOf(leechers), Integer.valueOf(totalLeechers));
					seedsString = this.peersText.getResources()
							.getString(com.belvodor.downloader.R.string.torrent_peers_template, Integer.valueOf(seeds),
							Integer.valueOf(totalSeeds));
					seedingTimeString = TimeFormatter.format(getRoot().getContext(), seedingTime);
				} else {
					seedsString = null;
					seedingTimeString = null;
					activeTimeString = null;
					leechersString = null;
					availability = 0.0;
					shareRatio = 0.0;
				}
				// This is read outside the 0x2b branch because the pieces text is also rebuilt
				// when only meta info changes.
				int downloadedPieces = advancedInfo != null ? advancedInfo.downloadedPieces : 0;
				int pieceLength;
				int numPieces;
				if (metaInfo != null) {
					pieceLength = metaInfo.pieceLength;
					numPieces = metaInfo.numPieces;
				} else {
					pieceLength = 0;
					numPieces = 0;
				}
				// The pieces text gives downloaded pieces, total pieces and the piece size
				// formatted as bytes. With no info it is built from 0, 0 and a zero size.
				Context context = getRoot().getContext();
				piecesString = context.getString(com.belvodor.downloader.R.string.torrent_pieces_template,
						Integer.valueOf(downloadedPieces), Integer.valueOf(numPieces), Formatter.formatFileSize(context, pieceLength));
			} else {
				piecesString = null;
				seedsString = null;
				seedingTimeString = null;
				shareRatio = 0.0;
				activeTimeString = null;
				leechersString = null;
				availability = 0.0;
			}
		} else {
			piecesString = null;
			speedString = null;
			seedsString = null;
			counterString = null;
			seedingTimeString = null;
			shareRatio = 0.0;
			activeTimeString = null;
			leechersString = null;
			etaString = null;
			uploadedBytes = 0L;
			availability = 0.0;
		}
		// Each write block uses the same mask as the computation feeding it. Values outside the
		// mask are placeholders and are never written.
		if ((dirtyFlags & 0x27L) != 0) {
			// The time left goes to nameText, the counter to progressText and the speeds to
			// piecesText.
			TextViewBindingAdapter.setText(this.nameText, etaString);
			TextViewBindingAdapter.setText(this.progressText, counterString);
			TextViewBindingAdapter.setText(this.piecesText, speedString);
			// Shows 0 when torrent info is missing.
			NumberBindingAdapters.setLongText(this.pathText, uploadedBytes, null);
		}
		if ((dirtyFlags & 0x2bL) != 0) {
			TextViewBindingAdapter.setText(this.sizeText, activeTimeString);
			// Availability and share ratio are written through setDoubleText, with 0 as its last
			// argument.
			NumberBindingAdapters.setDoubleText(this.statusText, availability, 0);
			TextViewBindingAdapter.setText(this.ratioText, leechersString);
			TextViewBindingAdapter.setText(this.downloadText, seedingTimeString);
			TextViewBindingAdapter.setText(this.peersText, seedsString);
			NumberBindingAdapters.setDoubleText(this.seedsText, shareRatio, 0);
		}
		if ((dirtyFlags & 0x20L) != 0) {
			// Leave room below the content for the floating action button
			FrameLayout layout = this.mboundView0;
			float dimension = layout.getResources().getDimension(com.belvodor.downloader.R.dimen.fab_size);
			// The bottom padding is fab_size plus fab_margin. For example, 56dp and 16dp give
			// 72dp.
			ViewBindingAdapter.setPaddingBottom(layout, this.mboundView0.getResources().getDimension(com.belvodor.downloader.R.dimen.fab_margin) + dimension);
		}
		if ((dirtyFlags & 0x3bL) != 0) {
			// uploadText shows the pieces string.
			TextViewBindingAdapter.setText(this.uploadText, piecesString);
		}
	}
}
