/*
 * Hosts the create-torrent form in an AlertDialog over an activity that has no content of its own,
 * and ends the activity with the dialog. The OK button runs create(): it checks the source path,
 * asks for a save path if none is set, and then shows an interstitial whose close callback starts
 * the build in the view model. Chooser results come back through onActivityResult, and the view
 * model's state LiveData ends the screen on success or shows the error.
 */
package com.belvodor.downloader.ui.createtorrent;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.dialogs.BaseAlertDialog;
import com.belvodor.downloader.ui.dialogs.filemanager.FileManagerConfig;
import com.belvodor.downloader.ui.dialogs.filemanager.FileManagerDialog;
import com.google.android.material.textfield.TextInputLayout;

import java.io.FileNotFoundException;

import app.ads.InterstitialAdManager;
import app.ads.loader.AdsConfigLoader;
import app.databinding.CreateTorrentBinding;

/**
 * The create-torrent form in a dialog: a file or folder becomes a .torrent saved where the user
 * picks; with start seeding the engine then seeds it.
 */
public class CreateTorrentActivity extends androidx.appcompat.app.AppCompatActivity implements InterstitialAdManager.AdClosedListener {
    /**
     * These request codes tell the three chooser results apart: source file, source folder and
     * output .torrent path.
     */
    public static final int FILE_REQUEST = 1;
    public static final int DIR_REQUEST = 2;
    public static final int SAVE_REQUEST = 3;

    public CreateTorrentBinding binding;
    public CreateTorrentViewModel viewModel;
    public androidx.appcompat.app.AlertDialog dialog;
    public TextInputLayout pathLayout;
    public InterstitialAdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CreateTorrentViewModel.class);
        binding = androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_create_torrent, null, false);
        binding.setViewModel(viewModel);
        pathLayout = binding.getRoot().findViewById(R.id.layout_file_or_dir_path);
        binding.getRoot().findViewById(R.id.file_chooser_button).setOnClickListener(v ->
                choose(FileManagerConfig.FILE_CHOOSER_MODE, R.string.choose_file, FILE_REQUEST));
        binding.getRoot().findViewById(R.id.folder_chooser_button).setOnClickListener(v ->
                choose(FileManagerConfig.DIR_CHOOSER_MODE, R.string.choose_folder, DIR_REQUEST));
        // The observer acts only on FINISHED and ERROR; UNKNOWN and BUILDING change nothing on
        // screen.
        viewModel.getState().observe(this, this::onState);
        adManager = new InterstitialAdManager(this);
        // Loaded at once so the interstitial can be ready when OK is pressed.
        adManager.load(AdsConfigLoader.interstitialCreateTorrentOkShow, AdsConfigLoader.interstitialCreateTorrentOkGoogleId,
                AdsConfigLoader.interstitialCreateTorrentOkFacebookId, false, this);

        dialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(R.string.create_torrent)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .setView(binding.getRoot())
                .create();
        dialog.setCanceledOnTouchOutside(false);
        // The button listeners are set after the dialog shows, so a press no longer dismisses it
        // by default; OK can then fail validation and leave the form open.
        dialog.setOnShowListener(d -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> create());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> finish());
        });
        // Back, or any other cancel of the dialog, also ends the activity.
        dialog.setOnCancelListener(d -> finish());
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed along with the activity so its window is not leaked.
        dialog.dismiss();
    }

    public void choose(int mode, int title, int requestCode) {
        FileManagerConfig config = new FileManagerConfig(null, getString(title), mode);
        startActivityForResult(new Intent(this, FileManagerDialog.class).putExtra("config", config), requestCode);
    }

    /** No file or folder: an error on its field; no save path yet: the save chooser first. */
    public void create() {
        if (TextUtils.isEmpty(viewModel.mutableParams.fileOrDirPath)) {
            pathLayout.setError(getString(R.string.error_empty_path));
            return;
        }
        pathLayout.setError(null);
        if (TextUtils.isEmpty(viewModel.mutableParams.filePath)) {
            // When the save chooser returns, onActivityResult continues by showing the
            // interstitial, so create() does not need to be called again.
            choose(FileManagerConfig.SAVE_FILE_MODE, R.string.save_torrent_file, SAVE_REQUEST);
            return;
        }
        adManager.show();
    }

    @Override
    public void onClosed() {
        viewModel.buildTorrent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or an empty result changes nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) return;
        String path = data.getData().getPath();
        // Choosing the save path completes the form, so the interstitial follows at once; file and
        // folder choices both set the source.
        if (requestCode == SAVE_REQUEST) {
            viewModel.mutableParams.setFilePath(path);
            adManager.show();
        } else {
            viewModel.mutableParams.setFileOrDirPath(path);
            pathLayout.setError(null);
        }
    }

    public void onState(CreateTorrentViewModel.BuildState state) {
        if (state.status == CreateTorrentViewModel.BuildState.Status.FINISHED) {
            Toast.makeText(this, getString(R.string.torrent_created, state.torrentFile.getAbsolutePath()), Toast.LENGTH_SHORT).show();
            finish();
        } else if (state.status == CreateTorrentViewModel.BuildState.Status.ERROR) {
            // A missing source is marked on the path field, as the check in create() does; other
            // errors get a single dialog, guarded by its tag.
            if (state.err instanceof FileNotFoundException) {
                pathLayout.setError(getString(R.string.error_empty_path));
            } else if (getSupportFragmentManager().findFragmentByTag("error_dialog") == null) {
                BaseAlertDialog.newInstance(getString(R.string.error), getString(R.string.error_template,
                        String.valueOf(state.err.getMessage())), 0, getString(R.string.ok), null, null, true)
                        .show(getSupportFragmentManager(), "error_dialog");
            }
        }
    }
}
