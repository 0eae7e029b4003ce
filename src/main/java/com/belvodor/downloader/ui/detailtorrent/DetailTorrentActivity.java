/*
 * Shows one torrent's details in six pager pages, built once in onCreate and kept for the
 * activity's life. While the screen is started it subscribes to the view model's stream for the
 * torrent id. Each emission updates the title, the three lists, the pieces view and the total
 * size, and onStop drops the subscription. The files and trackers adapters read the view model at
 * bind time, and a file's checkbox sends a new priority array back to the view model.
 */
package com.belvodor.downloader.ui.detailtorrent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.internal.functions.Functions;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.downloader.R;
import com.belvodor.downloader.core.model.data.PeerInfo;
import com.belvodor.downloader.core.model.data.Priority;
import com.belvodor.downloader.core.model.data.metainfo.TorrentMetaInfo;
import com.belvodor.downloader.ui.PageViewsAdapter;
import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdBannerLoader;
import app.ads.loader.AdsConfigLoader;
import app.databinding.DetailTorrentInfoBinding;
import app.databinding.DetailTorrentStateBinding;
import app.databinding.DetailTorrentBindingBase;
import app.databinding.DetailTorrentPiecesBinding;
import app.databinding.EmptyPeerListBinding;
import app.databinding.FileItemBinding;
import app.databinding.PeerItemBinding;
import app.databinding.TorrentFilesBinding;
import app.databinding.TrackerListBinding;
import app.databinding.UrlStatusMessageBinding;
import app.torrent.client.model.detailtorrent.DetailTorrentInfo;

/**
 * A torrent's details ("torrent_id" extra): info, state, files, trackers, peers and pieces pages,
 * refreshed from the engine while the screen shows.
 */
public class DetailTorrentActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Read from the intent extra in onCreate and used for each new subscription in onStart.
     */
    public String torrentId;
    public DetailTorrentBindingBase binding;
    public DetailTorrentViewModel viewModel;
    public DetailTorrentInfoBinding infoBinding;
    public TorrentFilesBinding filesBinding;
    public TrackerListBinding trackersBinding;
    public EmptyPeerListBinding peersBinding;
    public DetailTorrentPiecesBinding piecesBinding;
    /**
     * Holds the info subscription; cleared in onStop and filled again in onStart.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        torrentId = getIntent().getStringExtra("torrent_id");
        viewModel = new ViewModelProvider(this).get(DetailTorrentViewModel.class);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.fragment_detail_torrent);
        setSupportActionBar(binding.appbarBinding.toolbar);

        LayoutInflater inflater = getLayoutInflater();
        ViewGroup pager = binding.mFragmentViewpager;
        infoBinding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_detail_torrent_info, pager, false);
        infoBinding.setViewModel(viewModel);
        DetailTorrentStateBinding stateBinding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_detail_torrent_state, pager, false);
        stateBinding.setViewModel(viewModel);
        filesBinding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_detail_torrent_files, pager, false);
        filesBinding.setViewModel(viewModel);
        filesBinding.filesList.setAdapter(new FilesAdapter());
        trackersBinding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_detail_torrent_tracker_list, pager, false);
        trackersBinding.recyclerView.setAdapter(new TrackersAdapter());
        trackersBinding.recyclerView.setEmptyView(trackersBinding.emptyView);
        peersBinding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_detail_torrent_peer_list, pager, false);
        peersBinding.recyclerView.setAdapter(new PeersAdapter());
        peersBinding.recyclerView.setEmptyView(peersBinding.emptyView);
        piecesBinding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_detail_torrent_pieces, pager, false);
        piecesBinding.setViewModel(viewModel);

        // Views and titles are paired by index, so both arrays must list the pages in the same
        // order.
        binding.mFragmentViewpager.setAdapter(new PageViewsAdapter(
                new View[]{infoBinding.getRoot(), stateBinding.getRoot(), filesBinding.getRoot(), trackersBinding.getRoot(), peersBinding.getRoot(), piecesBinding.getRoot()},
                new CharSequence[]{getString(R.string.torrent_info_tab), getString(R.string.torrent_state_tab),
                        getString(R.string.torrent_files_tab), getString(R.string.torrent_trackers_tab),
                        getString(R.string.torrent_peers_tab), getString(R.string.torrent_pieces_tab)}));
        // With six pages, none is more than five away from the current one, so the pager keeps all
        // of them attached and never rebuilds one.
        binding.mFragmentViewpager.setOffscreenPageLimit(5);
        binding.appbarBinding.tabLayout.setupWithViewPager(binding.mFragmentViewpager);

        AdBannerLoader.loadBanner(this, binding.mBannerAdContainer, null, AdsConfigLoader.bannerTorrentDetailGoogleId,
                AdsConfigLoader.bannerTorrentDetailFacebookId, AdsConfigLoader.bannerTorrentDetailShow,
                AdSize.BANNER, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The last argument asks for an unbounded number of items, so backpressure never holds
        // back an update from the stream.
        disposables.add(viewModel.observeInfo(torrentId).subscribe(this::onInfo, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                RequestMax.INSTANCE));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ending the subscription here means no updates arrive while the screen is hidden; onStart
        // subscribes again.
        disposables.clear();
    }

    public void onInfo(DetailTorrentInfo info) {
        // The title comes from the view model's params, not from the emitted info.
        binding.appbarBinding.toolbar.setTitle(viewModel.mutableParams.name);
        // The files and trackers adapters read viewModel.info when binding, while the peers
        // adapter keeps its own list, which is replaced just below with the view model's current
        // peers.
        filesBinding.filesList.getAdapter().a_4.b();
        trackersBinding.recyclerView.getAdapter().a_4.b();
        ((PeersAdapter) peersBinding.recyclerView.getAdapter()).peers = viewModel.getPeers();
        peersBinding.recyclerView.getAdapter().a_4.b();
        // Pieces are drawn only when advanced info is present; emissions without it leave the last
        // drawn pieces in place.
        if (info.advancedInfo != null) piecesBinding.piecesView.setPieces(info.advancedInfo.pieces);
        TorrentMetaInfo meta = info.metaInfo;
        // Without meta info the size reads empty.
        filesBinding.filesSize.setText(meta == null ? "" : Formatter.formatFileSize(this, meta.torrentSize));
    }

    /**
     * A view holder that keeps its row's binding, so the adapters cast the holder and use the
     * typed row views.
     */
    public static class Holder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final B row;

        public Holder(B row) {
            super(row.getRoot());
            this.row = row;
        }
    }

    /** Files with their progress; the checkbox leaves a file out (IGNORE) or takes it in. */
    public class FilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FileItemBinding row = androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_torrent_content_file, parent, false);
            return new Holder<>(row);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FileItemBinding row = ((Holder<FileItemBinding>) holder).row;
            DetailTorrentInfo info = viewModel.info;
            TorrentMetaInfo.FileItem file = info.metaInfo.fileList.get(position);
            // Bytes received fall back to 0 when there is no advanced info or it has no entry for
            // this file.
            long received = info.advancedInfo == null || info.advancedInfo.filesReceivedBytes == null
                    || position >= info.advancedInfo.filesReceivedBytes.length ? 0 : info.advancedInfo.filesReceivedBytes[position];
            row.mName.setText(file.path);
            row.mProgress.setMax(100);
            // Percent is received times 100 over size: 512 of 2048 bytes gives 25, and an empty
            // file counts as 100 so nothing is divided by zero.
            row.mProgress.setProgress(file.size == 0 ? 100 : (int) (received * 100 / file.size));
            row.mStatus.setText(getString(R.string.torrent_download_size_template,
                    Formatter.formatFileSize(DetailTorrentActivity.this, received),
                    Formatter.formatFileSize(DetailTorrentActivity.this, file.size)));
            Priority[] priorities = info.torrentInfo == null ? null : info.torrentInfo.filePriorities;
            // The old listener is removed before the checked state is set, or a recycled row would
            // fire its previous file's listener and change that file's priority.
            row.mPriority.setOnCheckedChangeListener(null);
            // A file is checked unless its priority is IGNORE; with no priorities, or no entry for
            // this file, it shows as checked.
            row.mPriority.setChecked(priorities == null || position >= priorities.length || priorities[position] != Priority.IGNORE);
            row.mPriority.setOnCheckedChangeListener((button, checked) -> {
                // Without a priority array nothing is sent, though the checkbox still toggles.
                if (priorities == null) return;
                // Only a copy is changed, so the array held by the shown info stays as it was, and
                // the whole new array goes to the view model.
                Priority[] changed = priorities.clone();
                changed[position] = checked ? Priority.DEFAULT : Priority.IGNORE;
                viewModel.setFilePriorities(changed);
            });
        }

        @Override
        public int getItemCount() {
            // Without meta info no files are listed.
            TorrentMetaInfo meta = viewModel.info.metaInfo;
            return meta == null ? 0 : meta.fileList.size();
        }
    }

    public class TrackersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            UrlStatusMessageBinding row = androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_trackers_list, parent, false);
            return new Holder<>(row);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            UrlStatusMessageBinding row = ((Holder<UrlStatusMessageBinding>) holder).row;
            // Each row shows only the tracker URL from the meta info.
            row.urlText.setText(viewModel.info.metaInfo.trackers.get(position));
        }

        @Override
        public int getItemCount() {
            TorrentMetaInfo meta = viewModel.info.metaInfo;
            return meta == null ? 0 : meta.trackers.size();
        }
    }

    /** The peers the engine reports. */
    public class PeersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Starts empty and is replaced with a new list by each update in onInfo.
         */
        public List<PeerInfo> peers = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PeerItemBinding row = androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_peers_list, parent, false);
            return new Holder<>(row);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PeerItemBinding row = ((Holder<PeerItemBinding>) holder).row;
            PeerInfo peer = peers.get(position);
            row.titleText.setText(peer.client);
            // The IP goes in the percent text and the port, when positive, in the speed text.
            row.percentText.setText(peer.ip);
            row.speedText.setText(peer.port > 0 ? String.valueOf(peer.port) : "");
            row.progressBar.setMax(100);
            row.progressBar.setProgress(peer.progress);
            // Speeds and totals are formatted as byte sizes through the string templates.
            row.sizeText.setText(getString(R.string.download_upload_speed_template,
                    Formatter.formatFileSize(DetailTorrentActivity.this, peer.downSpeed),
                    Formatter.formatFileSize(DetailTorrentActivity.this, peer.upSpeed)));
            row.statusText.setText(getString(R.string.peer_total_template,
                    Formatter.formatFileSize(DetailTorrentActivity.this, peer.totalDownload),
                    Formatter.formatFileSize(DetailTorrentActivity.this, peer.totalUpload)));
        }

        @Override
        public int getItemCount() {
            // Counts the list set by onInfo, not the view model's live state.
            return peers.size();
        }
    }
}
