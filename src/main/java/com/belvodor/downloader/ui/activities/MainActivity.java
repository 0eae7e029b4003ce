/*
 * Main screen with a speed-dial button, a row of buttons and an embedded MainFragment. onCreate
 * finishes on a shutdown intent; otherwise it binds the layout, requests the torrent permissions
 * under code 101 when any is missing, adds three speed-dial actions and wires the click listeners.
 * A file returned through onActivityResult is passed on to AddTorrentActivity as the "uri" extra,
 * and a result without data shows an error dialog. Back first closes the fragment's selection
 * view, tracked by the static MainFragment.isSelectionActive flag, and otherwise asks before
 * exiting.
 */
package com.belvodor.downloader.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.belvodor.downloader.R;
import com.belvodor.downloader.customviews.ThemedSpeedDialView;
import com.belvodor.downloader.ui.addtorrent.AddTorrentActivity;
import com.belvodor.downloader.ui.dialogs.BaseAlertDialog;
import com.belvodor.downloader.ui.main.MainFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.torrents.core.utils.common.TorrentUtils;
import app.databinding.HomeBindingBase;
import app.ui.listeners2.MainDialogConfirmListener;
import app.ui.listeners2.MainNoopClickListener;
import app.ui.listeners2.MainPolicyClickListener;
import app.ui.listeners2.MainSearchClickListener;
import app.ui.listeners2.MainSettingsClickListener;
import app.ui.listeners2.MainShowSearchListener;
import app.ui.listeners2.OpenFileListener;
import app.ui.listeners2.SpeedDialActionListener;

public class MainActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;

    public HomeBindingBase binding;
    public MainFragment mainFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getAction() != null && getIntent().getAction()
                .equals("com.belvodor.downloader.core.receiver.NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP")) {
            // finish() ends only this activity, whereas the other screens' shutdown branches call
            // finishAffinity().
            finish();
            return;
        }

        binding = (HomeBindingBase) DataBindingUtil.setContentView(this, com.belvodor.downloader.R.layout.activity_main);
        if (!d.k.a.PermissionUtils.hasPermissions(this, TorrentUtils.permissions)) {
            androidx.core.app.ActivityCompat.requestPermissions(this, TorrentUtils.permissions, 101);
        }

        ThemedSpeedDialView speedDialView = binding.mFabButton;
        // The three actions are built and added in the order create torrent, open file, add link.
        // Each is given an id, an icon and a label string, and each call passes the current
        // l_2.size().
        SpeedDialActionItem.b_2 createTorrentAction = new SpeedDialActionItem.b_2(R.id.main_fab_create_torrent, R.drawable.ic_mode_edit_18dp);
        createTorrentAction.f = R.string.create_torrent;
        speedDialView.b(createTorrentAction.a(), speedDialView.l_2.size(), true);

        ThemedSpeedDialView openFileSpeedDial = binding.mFabButton;
        SpeedDialActionItem.b_2 openFileAction = new SpeedDialActionItem.b_2(R.id.main_fab_open_file, R.drawable.ic_file_18dp);
        openFileAction.f = R.string.open_file;
        openFileSpeedDial.b(openFileAction.a(), openFileSpeedDial.l_2.size(), true);

        ThemedSpeedDialView linkSpeedDialView = binding.mFabButton;
        SpeedDialActionItem.b_2 addLinkAction = new SpeedDialActionItem.b_2(R.id.main_fab_add_link, R.drawable.ic_link_18dp);
        addLinkAction.f = R.string.add_link;
        linkSpeedDialView.b(addLinkAction.a(), linkSpeedDialView.l_2.size(), true);
        binding.mFabButton.setOnActionSelectedListener(new SpeedDialActionListener(this));
        binding.mSearchButton.setOnClickListener(new MainSearchClickListener(this));
        binding.mDownloaderButton.setOnClickListener(new MainShowSearchListener(this));
        binding.mHistoryButton.setOnClickListener(MainNoopClickListener.INSTANCE);
        binding.mSettingButton.setOnClickListener(new MainSettingsClickListener(this));
        binding.mShareButton.setOnClickListener(new OpenFileListener(this));
        binding.mNbAdContainer.setOnClickListener(new MainPolicyClickListener(this));

        // Null when the layout has no fragment with id main_fragment, a case onStart checks for.
        mainFragment = (MainFragment) getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    @Override
    public void onStart() {
        // The container is made visible before super.onStart() only while the static selection
        // flag is set; back hides it again and clears the flag.
        if (mainFragment != null && MainFragment.isSelectionActive) {
            binding.mMainFragmentContainer.setVisibility(View.VISIBLE);
        }
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 1 (RESULT_FIRST_USER) and -1 (RESULT_OK) continue, while 0 (RESULT_CANCELED)
        // returns here. The request code is not looked at, so any such result is handled the same
        // way.
        if (resultCode != 1 && resultCode != -1) {
            return;
        }
        if (data != null && data.getData() != null) {
            Intent intent = new Intent(MainActivity.this, AddTorrentActivity.class);
            intent.putExtra("uri", data.getData());
            startActivity(intent);
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // The tag lookup keeps a second error dialog from stacking on one already showing.
        if (fm.findFragmentByTag("open_file_error_dialog") == null) {
            BaseAlertDialog fragment = BaseAlertDialog.newInstance(getString(R.string.error),
                    getString(R.string.error_open_torrent_file),
                    0, getString(R.string.ok), null, null, true);
            fragment.show(fm, "open_file_error_dialog");
        }
    }

    @Override
    public void onBackPressed() {
        if (MainFragment.isSelectionActive) {
            MainFragment.isSelectionActive = false;
            binding.mMainFragmentContainer.setVisibility(View.GONE);
        } else {
            binding.mFabButton.d();
            MaterialAlertDialogBuilder materialAlertDialog = new MaterialAlertDialogBuilder(this, R.style.exitDialog);
            AlertController.AlertParams params = materialAlertDialog.P;
            params.mMessage = "Are you sure want to exit?";
            // Yes runs MainDialogConfirmListener; No has no listener, so it only closes the
            // dialog.
            MainDialogConfirmListener listener = new MainDialogConfirmListener(this);
            params.mPositiveButtonText = "Yes";
            params.mPositiveButtonListener = listener;
            params.mNegativeButtonText = "No";
            params.mNegativeButtonListener = null;
            materialAlertDialog.create().show();
        }
    }
}
