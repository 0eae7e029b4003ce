/*
 * Runs the chooser screen over a FileManagerViewModel that keeps the config and the current
 * folder. onCreate reads the config from the intent, gives it to the model only the first time,
 * and builds the root spinner, the list and the pick button. Every folder change goes through the
 * model and is followed by refresh, which rebuilds items from the model's folder. The first row is
 * the parent folder whenever there is one; both the binder and the click handler recognize it by
 * position and equality, label it ".." and go up on a tap.
 */
package com.belvodor.downloader.ui.dialogs.filemanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.downloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.databinding.FileManagerBinding;

/**
 * The file chooser: walks folders from the config's path and returns the picked file (or, in
 * folder mode, the folder; in save mode the named file) as a file:// Uri with RESULT_OK.
 */
public class FileManagerDialog extends androidx.appcompat.app.AppCompatActivity {

    public FileManagerBinding binding;
    public FileManagerViewModel viewModel;
    /**
     * The parent folder first, when there is one, then the model's children; rebuilt by refresh
     * after every folder change.
     */
    public final List<File> items = new ArrayList<>();
    /**
     * External storage first, when present, then the app's files folder; spinner positions follow
     * this order.
     */
    public final List<File> roots = new ArrayList<>();
    public ItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FileManagerConfig config = (FileManagerConfig) getIntent().getSerializableExtra("config");
        // Without a config, the chooser picks a file and starts from the model's default folder.
        if (config == null) config = new FileManagerConfig(null, null, FileManagerConfig.FILE_CHOOSER_MODE);
        viewModel = new ViewModelProvider(this).get(FileManagerViewModel.class);
        // The model outlives recreation, so after a rotation it keeps its config and current
        // folder instead of returning to the start.
        if (viewModel.config == null) viewModel.setConfig(config);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_filemanager_dialog);
        binding.setViewModel(viewModel);

        ((TextView) findViewById(R.id.toolTitle)).setText(config.title);
        findViewById(R.id.toolBack).setOnClickListener(v -> finish());

        File external = Environment.getExternalStorageDirectory();
        if (external != null) roots.add(external);
        roots.add(getFilesDir());
        List<String> rootNames = new ArrayList<>();
        for (File root : roots) rootNames.add(root.getAbsolutePath());
        binding.storageSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, rootNames));
        binding.storageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The spinner reports its initial selection once after the adapter is set; skipping
            // that call keeps the config's start folder instead of jumping to the first root.
            boolean first = true;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (first) {
                    first = false;
                    return;
                }
                viewModel.openDir(roots.get(position));
                refresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        adapter = new ItemAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.fab.setOnClickListener(v -> pickCurrent());
        refresh();
    }

    public void refresh() {
        items.clear();
        File parent = new File(viewModel.curDir.get()).getParentFile();
        if (parent != null) items.add(parent);
        items.addAll(viewModel.childItems());
        adapter.a_4.b();
    }

    public void onItemClick(int position) {
        File file = items.get(position);
        // Checked first because the parent is also a folder. Comparing with the current folder's
        // parent tells the ".." row apart from an ordinary folder at position 0, which is what a
        // root lists there.
        if (position == 0 && file.equals(new File(viewModel.curDir.get()).getParentFile())) {
            viewModel.upToParentDir();
            refresh();
        } else if (file.isDirectory()) {
            viewModel.openDir(file);
            refresh();
        } else if (viewModel.config.type == FileManagerConfig.SAVE_FILE_MODE) {
            binding.fileNameEdit.setText(file.getName());
        } else {
            // Reached only in file mode, since folder mode lists no files.
            returnResult(file);
        }
    }

    /** Folder mode: the current folder; save mode: the file named in the field. */
    public void pickCurrent() {
        File dir = new File(viewModel.curDir.get());
        if (viewModel.config.type == FileManagerConfig.SAVE_FILE_MODE) {
            CharSequence name = binding.fileNameEdit.getText();
            // An empty field shows an error and keeps the screen open.
            if (TextUtils.isEmpty(name)) {
                binding.fileNameLayout.setError(getString(R.string.error_empty_name));
                return;
            }
            // The name is trimmed, so " a.torrent " in folder /x becomes /x/a.torrent.
            returnResult(new File(dir, name.toString().trim()));
        } else {
            // Every mode except save returns the current folder.
            returnResult(dir);
        }
    }

    public void returnResult(File file) {
        Intent data = new Intent();
        data.setData(Uri.fromFile(file));
        setResult(RESULT_OK, data);
        finish();
    }

    public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(FileManagerDialog.this);
            // 12 dp converted to pixels; rows are built in code, with no layout file.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            row.setPadding(pad, pad, pad, pad);
            row.setTextSize(16);
            row.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            File file = items.get(position);
            boolean up = position == 0 && file.equals(new File(viewModel.curDir.get()).getParentFile());
            ((TextView) holder.itemView).setText(up ? ".." : file.isDirectory() ? file.getName() + "/" : file.getName());
            // Set again on every bind, because rows are reused for other positions.
            holder.itemView.setOnClickListener(v -> onItemClick(holder.e()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
