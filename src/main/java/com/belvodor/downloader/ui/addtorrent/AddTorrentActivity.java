/*
 * Runs the add-torrent screen. It starts decoding in the view model and shows an info page and a
 * files page in a pager. When decoding succeeds, the file list and total size fill in and the
 * download button starts to work. Tapping it shows an interstitial, whose close callback adds the
 * torrent in the background and finishes. Folder choice goes out to the file manager dialog and
 * comes back through onActivityResult into the view model, which keeps the form across recreation.
 */
package com.belvodor.downloader.ui.addtorrent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.downloader.R;
import com.belvodor.downloader.core.model.data.metainfo.TorrentMetaInfo;
import com.belvodor.downloader.ui.PageViewsAdapter;
import com.belvodor.downloader.ui.activities.HomeActivity;
import com.belvodor.downloader.ui.dialogs.BaseAlertDialog;
import com.belvodor.downloader.ui.dialogs.filemanager.FileManagerConfig;
import com.belvodor.downloader.ui.dialogs.filemanager.FileManagerDialog;
import com.google.android.gms.ads.AdSize;

import app.ads.AdBannerLoader;
import app.ads.InterstitialAdManager;
import app.ads.loader.AdsConfigLoader;
import app.databinding.AddTorrentFilesBinding;
import app.databinding.AddTorrentBindingBase;
import app.databinding.MainLayoutBinding;

/**
 * Shows a torrent's info and files from the "uri" extra (a .torrent Uri or a magnet), lets the
 * user set name, folder, start paused and sequential, and adds it after the download interstitial.
 */
public class AddTorrentActivity extends androidx.appcompat.app.AppCompatActivity implements InterstitialAdManager.AdClosedListener {
    /**
     * Request code that marks the folder chooser's result in onActivityResult.
     */
    public static final int DIR_CHOOSER_REQUEST = 2;

    public MainLayoutBinding binding;
    public AddTorrentBindingBase infoBinding;
    public AddTorrentFilesBinding filesBinding;
    public AddTorrentViewModel viewModel;
    public InterstitialAdManager adManager;
    /**
     * Set only when meta info has arrived; until then the download button does nothing.
     */
    public boolean decoded;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AddTorrentViewModel.class);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_add_torrent);
        binding.toolbar.setTitle(R.string.add_torrent);
        setSupportActionBar(binding.toolbar);

        LayoutInflater inflater = getLayoutInflater();
        infoBinding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_add_torrent_info, binding.viewPager, false);
        infoBinding.setViewModel(viewModel);
        // Opens the folder chooser, whose result arrives in onActivityResult.
        infoBinding.infoBinding.clearButton.setOnClickListener(v -> chooseFolder());
        filesBinding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_add_torrent_files, binding.viewPager, false);
        filesBinding.setViewModel(viewModel);
        filesBinding.recyclerView.setAdapter(new FilesAdapter());
        // Both pages are built in advance and given to the pager as ready views, so the title
        // order must match the view order.
        binding.viewPager.setAdapter(new PageViewsAdapter(new View[]{infoBinding.getRoot(), filesBinding.getRoot()},
                new CharSequence[]{getString(R.string.torrent_info_tab), getString(R.string.torrent_files_tab)}));
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        AdBannerLoader.loadBanner(this, binding.bannerAdContainer, null, AdsConfigLoader.bannerTorrentInfoGoogleId,
                AdsConfigLoader.bannerTorrentInfoFacebookId, AdsConfigLoader.bannerTorrentInfoShow,
                AdSize.BANNER, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adManager = new InterstitialAdManager(this);
        binding.downloadButtonContainer.setOnClickListener(v -> {
            // Taps are ignored until onDecoded has run.
            if (decoded) adManager.show();
        });

        Uri uri = getIntent().getParcelableExtra("uri");
        binding.progressBar.setVisibility(View.VISIBLE);
        // The view model delivers the result on the main thread, so both callbacks may touch views
        // directly.
        disposables.add(viewModel.decodeUri(uri).subscribe(this::onDecoded, this::onDecodeError));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on each resume until it succeeds readies the interstitial before the user taps
        // download, and an ad already held is not loaded again.
        if (!adManager.loaded) {
            adManager.load(AdsConfigLoader.interstitialTorrentInfoDownloadShow, AdsConfigLoader.interstitialTorrentInfoDownloadGoogleId,
                    AdsConfigLoader.interstitialTorrentInfoDownloadFacebookId, false, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes pending decode and add work, so their callbacks never run against a
        // destroyed activity.
        disposables.clear();
    }

    public void onDecoded() {
        decoded = true;
        binding.progressBar.setVisibility(View.GONE);
        // Not null here: the view model sets info in doOnSuccess before completion reaches this
        // callback.
        TorrentMetaInfo info = viewModel.info.get();
        filesBinding.primaryText.setText(Formatter.formatFileSize(this, info.torrentSize));
        filesBinding.recyclerView.getAdapter().a_4.b();
    }

    public void onDecodeError(Throwable e) {
        binding.progressBar.setVisibility(View.GONE);
        showError(getString(R.string.error_open_torrent_file));
    }

    public void showError(String message) {
        // The tag lookup stops a second error from stacking another dialog on one already showing.
        if (getSupportFragmentManager().findFragmentByTag("error_dialog") == null) {
            BaseAlertDialog.newInstance(getString(R.string.error), message, 0, getString(R.string.ok), null, null, true)
                    .show(getSupportFragmentManager(), "error_dialog");
        }
    }

    public void chooseFolder() {
        FileManagerConfig config = new FileManagerConfig(viewModel.mutableParams.dirPath, getString(R.string.choose_folder),
                FileManagerConfig.DIR_CHOOSER_MODE);
        startActivityForResult(new Intent(this, FileManagerDialog.class).putExtra("config", config), DIR_CHOOSER_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, or one that returns no Uri, leaves the current folder unchanged.
        if (requestCode == DIR_CHOOSER_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            viewModel.setDirPath(data.getData().getPath());
        }
    }

    /** The interstitial closed (or there was none): the torrent is added and the screen closes. */
    @Override
    public void onClosed() {
        // The add runs on an I/O thread and reports on the main thread. Only on success is the
        // home screen flagged to return to downloads and this screen closed; on failure
        // String.valueOf turns a null message into the text null.
        disposables.add(viewModel.addTorrent().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            HomeActivity.resumeToDownloads = true;
            finish();
        }, e -> showError(getString(R.string.error_template, String.valueOf(e.getMessage())))));
    }

    public class FilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = getLayoutInflater().inflate(R.layout.item_torrent_downloadable_file, parent, false);
            // The row's selection control is hidden because files are only listed here, with
            // nothing to select.
            row.findViewById(R.id.selected).setVisibility(View.GONE);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TorrentMetaInfo.FileItem file = viewModel.info.get().fileList.get(position);
            ((TextView) holder.itemView.findViewById(R.id.name)).setText(file.path);
            ((TextView) holder.itemView.findViewById(R.id.size)).setText(Formatter.formatFileSize(AddTorrentActivity.this, file.size));
        }

        @Override
        public int getItemCount() {
            TorrentMetaInfo info = viewModel.info.get();
            // Before decoding there is no info, so the list is empty rather than failing.
            return info == null ? 0 : info.fileList.size();
        }
    }
}
