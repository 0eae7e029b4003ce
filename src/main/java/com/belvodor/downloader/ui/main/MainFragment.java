/*
 * Shows the torrent list with a status filter, sort options, multi-select deletion and entry
 * points for adding torrents, tying activity-scoped view models, RxJava streams and the host
 * activity's static navigation binding together. onCreateView inflates the binding.
 * onActivityCreated then builds the speed dial, spinner, list, selection tracker and FAB dialog,
 * so it must run before onStart and onResume read viewModel, layoutManager and adManager. onStart
 * subscribes to view-model streams into disposables, and onStop clears them. Deletion waits for
 * the interstitial ad's close callback, which snapshots the selection and passes the mapped items
 * to DeleteTorrentsConsumer. Scroll position and selection survive recreation through the
 * saved-instance Bundle.
 */
package com.belvodor.downloader.ui.main;

import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.selection.SelectionPredicates;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.selection.MutableSelection;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.belvodor.downloader.MyMainApplication;
import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.activities.HomeActivity;
import com.belvodor.downloader.ui.addtorrent.AddTorrentActivity;
import com.belvodor.downloader.ui.dialogs.BaseAlertDialog;
import com.belvodor.downloader.ui.dialogs.filemanager.FileManagerConfig;
import com.belvodor.downloader.ui.dialogs.filemanager.FileManagerDialog;

import app.ads.BannerSize;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdLoader;
import d.q.a.i.DownloadingTabCallback;
import app.ads.loader.AdsConfigLoader;
import app.databinding.SpeedDialBinding;
import app.decoration.DividerDecoration;
import app.torrent.core.ui.main.AddLinkListener;
import app.main.listeners.BooleanFilter;
import app.main.listeners.ClearFilterConsumer;
import app.torrent.core.ui.main.CreateTorrentListener;
import app.main.listeners.DeleteTorrentsConsumer;
import app.torrent.core.ui.main.DetailsClosedConsumer;
import app.main.listeners.DownloadingAdapter;
import app.main.listeners.DownloadingTabHost;
import app.torrent.core.ui.main.ErrorConsumer;
import app.torrent.core.ui.main.EventConsumer;
import app.torrent.core.ui.main.OpenFileListener;
import app.main.listeners.OpenTorrentDetailConsumer;
import app.main.listeners.RefreshTorrentsConsumer;
import app.torrent.core.ui.main.RetryInternetListener;
import app.torrent.core.ui.main.ShortcutRunnable;
import app.main.listeners.SpeedDialActionHandler;
import app.torrent.core.ui.main.StatusObserver;
import app.main.listeners.TorrentIdMapper;
import app.main.listeners.TorrentListMapper;
import app.torrent.core.ui.main.TorrentsDeletedFunction;
import app.torrent.core.ui.main.TorrentsInfoConsumer;
import app.torrent.core.ui.spinner.SpinnerAdapter;
import app.torrents.core.utils.common.TorrentUtils;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Torrent list screen. It combines a status spinner in the toolbar, sort items in the options
 * menu, multi-select with deletion behind an interstitial ad, and a bottom dialog for adding
 * torrents. Selection UI lives on the static HomeActivity.binding, so this fragment assumes
 * that binding exists whenever selection changes.
 */
public class MainFragment extends Fragment implements DownloadingAdapter.SelectionCallback,
        AdapterView.OnItemSelectedListener {

    /**
     * Used as the log tag when getDefaultViewModelProviderFactory finds no Application.
     */
    public static final String TAG = MainFragment.class.getSimpleName();

    public static boolean isSelectionActive = false;

    /**
     * Host activity, set in onAttach or else in onActivityCreated. The view models come from a
     * ViewModelProvider built on it, so they are scoped to the activity rather than to this
     * fragment.
     */
    public AppCompatActivity mActivity;
    public DownloadingAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Last saved scroll state, written in onViewStateRestored and onSaveInstanceState. It is never
     * reset to null, so each onResume after a save reapplies the same state.
     */
    public Parcelable listState;
    /**
     * Built in onActivityCreated, keyed by TorrentListItem, and handed to the adapter only after
     * any saved selection has been restored.
     */
    public SelectionTracker<TorrentListItem> selectionTracker;
    /**
     * This fragment's own layout binding from onCreateView. The navigation icons changed during
     * selection live on HomeActivity.binding instead.
     */
    public SpeedDialBinding binding;
    public MainViewModel viewModel;
    public MsgMainViewModel msgViewModel;
    public BaseAlertDialog.SharedViewModel sharedViewModel;
    /**
     * The ad-close callback dismisses this dialog and reads its mDialog to find the delete-files
     * checkbox, so it must be assigned before the ad closes.
     */
    public BaseAlertDialog alertDialog;
    public SpinnerAdapter spinnerAdapter;
    public Spinner spinner;
    public boolean isEditMode;
    public boolean isPendingRestore;
    public InterstitialAdManager adManager;

    /**
     * Holds the onStart subscriptions and the deletion pipeline. clear() in onStop disposes them
     * but leaves the container usable, so the next onStart can add to it again.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Picks up the scroll state saved in onSaveInstanceState under the same key. onResume applies it once
        // layoutManager exists.
        if (savedInstanceState != null) {
            listState = savedInstanceState.getParcelable("torrent_list_state");
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // Loads only once per manager. onActivityCreated creates adManager, so if onResume runs before onActivityCreated it skips
        // loading.
        if (adManager != null && !adManager.loaded) {

            // The listener runs when the interstitial closes, and that is the only place deletion
            // of the selected torrents starts.
            adManager.load(AdsConfigLoader.interstitialDownloadingDeleteShow, AdsConfigLoader.interstitialDownloadingDeleteGoogleId, AdsConfigLoader.interstitialDownloadingDeleteFacebookId, false,
                    new InterstitialAdManager.AdClosedListener() {
                        @Override
                        public void onClosed() {

                            // Returns the activity's navigation icons to their non-selection look
                            // before anything else, even when mDialog turns out to be null below.
                            HomeActivity.binding.navIconSix.setImageResource(R.drawable.ic_delete_select_all);
                            HomeActivity.binding.navIconFive.setVisibility(View.GONE);
                            HomeActivity.binding.navIconSix.setVisibility(View.GONE);
                            HomeActivity.binding.navIconSix.setImageResource(R.drawable.ic_delete_select_all);
                            HomeActivity.binding.navIconTwo.setImageResource(R.drawable.ic_delete_sweep);

                            // mDialog is still read after this dismissal. If it is null, nothing
                            // is deleted and the tracker keeps its selection.
                            alertDialog.dismissInternal(false, false);

                            Dialog dialog = alertDialog.mDialog;
                            if (dialog != null) {
                                CheckBox deleteDownloadedFiles =
                                        (CheckBox) dialog.findViewById(R.id.delete_with_downloaded_files);

                                deleteDownloadedFiles.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(mActivity, R.font.roboto_light));
                                // Read once here and passed to DeleteTorrentsConsumer, so later
                                // changes to the checkbox have no effect on this deletion.
                                boolean deleteFiles = deleteDownloadedFiles.isChecked();
                                // Copies the selection into a snapshot because clearSelection at
                                // the end of this block empties the tracker.
                                MutableSelection<TorrentListItem> mutableSelection = new MutableSelection<>();
                                selectionTracker.copySelection(mutableSelection);
                                adapter.selectionMode = false;
                                DownloadingAdapter.selectionStarted = false;
                                HomeActivity.binding.navIconFive.setVisibility(View.GONE);
                                HomeActivity.binding.navIconSix.setVisibility(View.GONE);

                                HomeActivity.binding.navIconTwo.setImageResource(R.drawable.ic_delete_sweep);

                                // Maps each selected item through TorrentIdMapper and collects the
                                // results into one list for a single DeleteTorrentsConsumer call;
                                // 3 selected items give one list of 3. No scheduler is set, so
                                // this runs synchronously before clearSelection. An empty
                                // selection still delivers one empty list.
                                disposables.add(new ObservableFromIterable<>(mutableSelection)
                                        .map(TorrentIdMapper.instance)
                                        .toList()
                                        .subscribe(
                                                new DeleteTorrentsConsumer(MainFragment.this, deleteFiles),
                                                Functions.ON_ERROR_MISSING
                                        ));
                                clearSelection();
                            }
                        }

                    });
        }

        // layoutManager is created in onActivityCreated, so this only works once that has run.
        if (listState != null) {
            layoutManager.A0(listState);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // onAttach sets mActivity when the context is an AppCompatActivity. This covers the case where it did not.
        if (mActivity == null) {
            // The cast throws ClassCastException if the result is not an AppCompatActivity.
            mActivity = (AppCompatActivity) m();
        }

        // Sets host activity's listener
        if (requireActivity() instanceof HomeActivity) ((HomeActivity) requireActivity()).pageListener = new DownloadingTabHost(this);

        // All three speed-dial actions are built the same way: an id and icon, h set to the white
        // color and f set to the label string, then added to speedDialView in the order create
        // torrent, open file, add link.
        SpeedDialActionItem.b_2 createTorrentItem = new SpeedDialActionItem.b_2(R.id.main_fab_create_torrent,
                R.drawable.ic_mode_edit_18dp);
        createTorrentItem.h = D().getColor(R.color.white);
        createTorrentItem.f = R.string.create_torrent;
        binding.speedDialView.b(createTorrentItem.a(), binding.speedDialView.l_2.size(), true);

        SpeedDialActionItem.b_2 openFileItem = new SpeedDialActionItem.b_2(R.id.main_fab_open_file,
                R.drawable.ic_file_18dp);
        openFileItem.h = D().getColor(R.color.white);
        openFileItem.f = R.string.open_file;
        binding.speedDialView.b(openFileItem.a(), binding.speedDialView.l_2.size(), true);

        SpeedDialActionItem.b_2 addLinkItem = new SpeedDialActionItem.b_2(R.id.main_fab_add_link,
                R.drawable.ic_link_18dp);
        addLinkItem.h = D().getColor(R.color.white);
        addLinkItem.f = R.string.add_link;
        binding.speedDialView.b(addLinkItem.a(), binding.speedDialView.l_2.size(), true);

        // SpeedDialActionHandler gets the ids used above, R.id.main_fab_create_torrent,
        // main_fab_open_file and main_fab_add_link.
        binding.speedDialView.setOnActionSelectedListener(new SpeedDialActionHandler(this));

        // Created here and loaded in onResume. onResume checks for null because it may run first.
        adManager = new InterstitialAdManager(m());


        // Because the owner is the activity, these instances are shared with anything else using
        // the same activity and outlive this fragment's view.
        ViewModelProvider viewModelProvider = new ViewModelProvider(mActivity);
        viewModel = viewModelProvider.get(MainViewModel.class);
        msgViewModel = viewModelProvider.get(MsgMainViewModel.class);
        sharedViewModel = viewModelProvider.get(BaseAlertDialog.SharedViewModel.class);

        adapter = new DownloadingAdapter(this);


        // Reuses the same view holder when an item changes
        DefaultItemAnimator anim = new DefaultItemAnimator() {
            @Override
            public boolean canReuseUpdatedViewHolder(RecyclerView.a0 viewHolder) {
                return true;
            }
        };


        // setHasOptionsMenu is needed for onCreateOptionsMenu and onOptionsItemSelected to be
        // called for this fragment.
        mActivity.setSupportActionBar(binding.toolbar);
        setHasOptionsMenu(true);


        binding.toolbar.setTitle(D().getString(R.string.app_name));

        // Inflated without attaching, then added with layout params of -1 by -1 (MATCH_PARENT both
        // ways), so the spinner fills the toolbar.
        View toolbarSpinnerView = LayoutInflater.from(mActivity)
                .inflate(R.layout.toolbar_spinner, binding.toolbar, false);

        androidx.appcompat.app.ActionBar.LayoutParams params = new androidx.appcompat.app.ActionBar.LayoutParams(-1, -1);
        binding.toolbar.addView(toolbarSpinnerView, params);


        spinnerAdapter = new SpinnerAdapter(p());

        // The order here is the spinner position order. onItemSelected reads the string back by
        // position and maps it through TorrentUtils.statusFilterOf, so position 2 passes the
        // downloaded-torrents label.
        List<String> spinnerArrays = new ArrayList<>();
        spinnerArrays.add(D().getString(R.string.spinner_all_torrents));
        spinnerArrays.add(D().getString(R.string.spinner_downloading_torrents));
        spinnerArrays.add(D().getString(R.string.spinner_downloaded_torrents));
        spinnerArrays.add(D().getString(R.string.spinner_downloading_metadata_torrents));

        spinnerAdapter.items.addAll(spinnerArrays);

        spinner = (Spinner) toolbarSpinnerView.findViewById(R.id.toolbar_spinner);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(this);

        layoutManager = new LinearLayoutManager(mActivity);

        binding.torrentList.setLayoutManager(layoutManager);
        binding.torrentList.setItemAnimator(anim);
        binding.torrentList.setEmptyView(binding.emptyViewContainer);


        // A new TypedValue has data 0, so no explicit style is passed and the divider attribute is
        // resolved from the activity's theme.
        TypedValue typedValue = new TypedValue();
        TypedArray a = mActivity.obtainStyledAttributes(typedValue.data,
                new int[]{R.attr.divider});

        binding.torrentList.g(new DividerDecoration(a.getDrawable(0)));

        // The drawable is read before recycle. The TypedArray must not be used after this call.
        a.recycle();

        binding.torrentList.setAdapter(adapter);

        // The tracker id has to stay the same across recreation for onRestoreInstanceState to find
        // the saved selection. Parcelable storage requires TorrentListItem to be Parcelable.
        SelectionTracker.Builder<TorrentListItem> builder =
                new SelectionTracker.Builder<>(
                        "selection_tracker_0",
                        binding.torrentList,
                        new DownloadingAdapter.AdapterKeyProvider(adapter),
                        new DownloadingAdapter.ListDetailsLookup(binding.torrentList),
                        StorageStrategy.createParcelableStorage(TorrentListItem.class)
                );

        // Allows any item to be selected, with any number selected at once.
        builder.withSelectionPredicate(SelectionPredicates.createSelectAnything());
        selectionTracker = builder.build();


        selectionTracker.addObserver(new SelectionTracker.SelectionObserver<TorrentListItem>() {
            @Override
            public void onSelectionChanged() {


                // Set to true on every change before the checks. So when the last item is
                // deselected, the else branch still leaves selectionMode true, and only
                // clearSelection turns it off.
                DownloadingAdapter.selectionStarted = true;

                if (selectionTracker.hasSelection()) {

                    // Only the transition from no selection to some selection switches the mode
                    // and shows the selection icons; later additions skip this block.
                    if (!adapter.selectionMode) {
                        adapter.selectionMode = true;
                        adapter.a_4.b();
                        HomeActivity.binding.navIconFive.setVisibility(View.VISIBLE);
                        HomeActivity.binding.navIconSix.setVisibility(View.VISIBLE);
                        HomeActivity.binding.navIconTwo.setImageResource(R.drawable.ic_baseline_delete_24);
                    }
                } else if (!selectionTracker.hasSelection()) {
                    adapter.selectionMode = DownloadingAdapter.selectionStarted;
                    adapter.a_4.b();

                }

                // The first branch is taken when the selection size equals adapter.d(). When both
                // are 0 it picks ic_select_all, and the check below then switches it back to
                // ic_delete_select_all.
                if (selectionTracker.getSelection().size() == adapter.d()) {
                    HomeActivity.binding.navIconSix.setImageResource(R.drawable.ic_select_all);
                } else {
                    HomeActivity.binding.navIconSix.setImageResource(R.drawable.ic_delete_select_all);
                }


                Log.i("TAG121", "onSelectionChanged: " + selectionTracker.getSelection().size());

                if (selectionTracker.getSelection().size() == 0) {
                    HomeActivity.binding.navIconSix.setImageResource(R.drawable.ic_delete_select_all);
                }

            }

            @Override
            public void onSelectionRestored() {

                Log.i("TAG121", "onSelectionRestored: " + selectionTracker.getSelection().size());


            }
        });

        // Paired with selectionTracker.onSaveInstanceState(outState) in onSaveInstanceState. The tracker is handed to the adapter
        // only after the restore.
        if (savedInstanceState != null) {
            selectionTracker.onRestoreInstanceState(savedInstanceState);
        }

        adapter.selectionTracker = selectionTracker;

        // Clearing the action changes the activity's own intent, so a later onActivityCreated in
        // the same activity does not run the shortcut again. The post makes ShortcutRunnable run
        // after this method has returned.
        Intent intent = mActivity.getIntent();
        if (intent != null && "com.belvodor.downloader.ADD_TORRENT_SHORTCUT".equals(intent.getAction())) {
            intent.setAction(null);
            View contentView = mActivity.getWindow().findViewById(android.R.id.content);
            if (contentView != null) {
                contentView.post(new ShortcutRunnable(this, contentView));
            }
        }

        // HomeActivity gets a second listener bound to this fragment, alongside pageListener set
        // earlier.
        if (mActivity instanceof HomeActivity) ((HomeActivity) mActivity).downloadingTabListener = new MainFragmentCallback(this) {
        };

        // Each click builds a new Dialog. The three option listeners receive it so they can close
        // it themselves.
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog dialog = new Dialog(p());
                dialog.setContentView(R.layout.layout_main_option_);

                LinearLayout linearLayoutAddLink = (LinearLayout) dialog.findViewById(R.id.linearButtonAddLink);
                LinearLayout linearButtonOpenFile = (LinearLayout) dialog.findViewById(R.id.linearButtonOpenFile);
                LinearLayout linearButtonCreateTorrent = (LinearLayout) dialog.findViewById(R.id.linearButtonCreateTorrent);

                linearLayoutAddLink.setOnClickListener(new AddLinkListener(MainFragment.this, dialog));

                linearButtonOpenFile.setOnClickListener(new OpenFileListener(MainFragment.this, dialog));

                linearButtonCreateTorrent.setOnClickListener(new CreateTorrentListener(MainFragment.this, dialog));

                dialog.show();

                // Width matches the screen and height wraps the content. The window is anchored to
                // the bottom with a transparent background, and the navigation bar uses the
                // v3_background color.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setNavigationBarColor(D().getColor(R.color.v3_background));


                dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            }
        });


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other context leaves mActivity null until onActivityCreated fills it.
        if (context instanceof AppCompatActivity) {
            mActivity = (AppCompatActivity) context;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts RESULT_OK (-1) and 1 and ignores the request code. For example, a cancelled pick
        // (0) returns here with no dialog.
        if (resultCode != Activity.RESULT_OK && resultCode != 1) {
            return;
        }

        // A returned Uri goes to AddTorrentActivity under the "uri" extra. Without one, an error
        // dialog is shown, and only when the fragment is still added.
        if (data != null && data.getData() != null) {
            Intent i = new Intent(mActivity, AddTorrentActivity.class);
            i.putExtra("uri", data.getData());
            startActivity(i);

        } else if (isAdded()) {
            FragmentManager fm = getChildFragmentManager();
            // The tag lookup stops repeated results from stacking several copies of the error
            // dialog.
            if (fm.findFragmentByTag("open_file_error_dialog") == null) {
                BaseAlertDialog dialog =
                        BaseAlertDialog
                                .newInstance(getString(R.string.error),
                                        getString(R.string.error_open_torrent_file),
                                        0,
                                        getString(R.string.ok),
                                        null,
                                        null,
                                        true);

                dialog.show(fm, "open_file_error_dialog");
            }
        }
    }

    /**
     * Returns true when TorrentUtils reports a network. Otherwise it shows the retry dialog and
     * returns false at once, without waiting for the user, so callers must stop on false.
     */
    public final boolean ensureInternetConnection() {

        if (!TorrentUtils.isNetworkAvailable(mActivity)) {
            Dialog dialog = new Dialog(mActivity);
            // Not cancelable, so back press and outside touches do not close it; closing is left
            // to RetryInternetListener.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_no_internet);

            AppCompatButton buttonTryAgain = (AppCompatButton) dialog.findViewById(R.id.buttonTryAgain);

            buttonTryAgain.setOnClickListener(new RetryInternetListener(this, dialog));
            dialog.show();

            return false;

        }
        return true;

    }

    /**
     * Every subscription here goes into disposables, which onStop disposes. Any subscription added
     * without it keeps running after onStop.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Runs the source on an io thread, expands each emission with TorrentListMapper and
        // delivers to TorrentsInfoConsumer on the main thread. RequestMax as the subscription
        // callback requests Long.MAX_VALUE, so there is no backpressure limit.
        disposables.add(viewModel
                .observeAllTorrentsInfo()
                .subscribeOn(Schedulers.io())
                .flatMapSingle(new TorrentListMapper(MainFragment.this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TorrentsInfoConsumer(MainFragment.this),
                        ErrorConsumer.INSTANCE,
                        Functions.EMPTY_ACTION,
                        RequestMax.INSTANCE));

        // No observeOn here, so EventConsumer runs on whichever thread emits the event.
        Disposable eventDisposable =
                sharedViewModel
                        .observeEvents()
                        .subscribe(new EventConsumer(MainFragment.this),
                                Functions.ON_ERROR_MISSING,
                                Functions.EMPTY_ACTION,
                                Functions.emptyConsumer());

        disposables.add(eventDisposable);

        // Only values that pass BooleanFilter reach RefreshTorrentsConsumer, and it runs on an io
        // thread, not the main thread.
        disposables.add(viewModel
                .observeForceSortAndFilter()
                .filter(BooleanFilter.instance)
                .observeOn(Schedulers.io())
                .subscribe(new RefreshTorrentsConsumer(MainFragment.this),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()));

        // TorrentsDeletedFunction decides which deletion notices reach ClearFilterConsumer, which
        // then runs on the main thread.
        disposables.add(viewModel
                .observeTorrentsDeleted()
                .subscribeOn(Schedulers.io())
                .filter(new TorrentsDeletedFunction(MainFragment.this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClearFilterConsumer(MainFragment.this),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        RequestMax.INSTANCE));

        // Open and close notices for torrent details are both delivered on the main thread.
        disposables.add(msgViewModel
                .observeTorrentDetailsOpened()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OpenTorrentDetailConsumer(MainFragment.this),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()));

        disposables.add(msgViewModel
                .observeTorrentDetailsClosed()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailsClosedConsumer(MainFragment.this),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()));

        // Not held by disposables; onStop removes it, so only one is observing while started.
        viewModel.getNoTorrents().observe(this, new StatusObserver(MainFragment.this));
    }

    /*
     * Save current Selection
     * */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Also kept in the field so a later onResume can restore it. The key must match the one read in
        // onViewStateRestored.
        listState = layoutManager.B0();
        // Stored under the same key that onViewStateRestored reads.
        outState.putParcelable("torrent_list_state", listState);
        // Writes the selection under the tracker id, which onActivityCreated reads back through
        // onRestoreInstanceState.
        selectionTracker.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposes everything onStart added, so those consumers do not run while the fragment is
        // stopped.
        disposables.clear();
        viewModel.getNoTorrents().removeObservers(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.i("SELECT_TAG", "onItemSelected: " + spinnerAdapter.items.get(position));

        // The string itself, not the position, is what goes into TorrentUtils.statusFilterOf, so
        // the spinner labels and that mapping must agree.
        String status = spinnerAdapter.items.get(position);

        if (status != null) {
            viewModel.setStatusFilter(TorrentUtils.statusFilterOf(requireActivity(), status), true);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        Log.i("SELECT_TAG", "onNothingSelected: ");
    }

    /**
     * Ends selection mode. Used after deletion and also callable from outside this class.
     */
    public void clearSelection() {

        // Clears the tracker adapter.d() times. Once the tracker is empty, further calls change
        // nothing. When d() returns 0, the tracker is left as it is.
        int nr = adapter.d();

        if (nr > 0) {
            for (int i = 0; i < nr; i++) {
                selectionTracker.clearSelection();
            }
        }


        HomeActivity.binding.navIconFive.setVisibility(View.GONE);
        HomeActivity.binding.navIconSix.setVisibility(View.GONE);

        HomeActivity.binding.navIconSix.setImageResource(R.drawable.ic_delete_select_all);

        HomeActivity.binding.navIconTwo.setImageResource(R.drawable.ic_delete_sweep);
        // These flags are reset after the tracker is cleared because clearing a non-empty
        // selection fires onSelectionChanged, which sets selectionStarted back to true.
        adapter.selectionMode = false;
        // Accessed through the instance, but this is the same static field written as
        // DownloadingAdapter.selectionStarted elsewhere.
        adapter.selectionStarted = false;
        adapter.a_4.b();
    }

    /**
     * Opens the file chooser limited to the "torrent" type with request code 1. onActivityResult
     * handles the returned Uri.
     */
    public final void openFileManager() {
        Intent fileManagerIntent = new Intent(mActivity, FileManagerDialog.class);
        FileManagerConfig config =
                new FileManagerConfig(

                        null,
                        getString(R.string.torrent_file_chooser_title),
                        0);

        config.fileTypes = Collections.singletonList("torrent");
        fileManagerIntent.putExtra("config", config);
        startActivityForResult(fileManagerIntent, 1);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching because the fragment adds the returned root itself. The
        // native ad is placed in bannerAdContainer at SMALL size, with separate Google and
        // Facebook layouts.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        NativeAdLoader.showAdWithFallback(m(), binding.bannerAdContainer, AdsConfigLoader.nativeDownloadingGoogleId, AdsConfigLoader.nativeDownloadingFacebookId, AdsConfigLoader.nativeDownloadingShow, BannerSize.SMALL, R.layout.ad_google_layout_100_dp, R.layout.ad_facebook_layout_100_dp, MyMainApplication.googleNativeAds, MyMainApplication.facebookNativeAds);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Uses the activity's inflater rather than the one passed in, and inflates the sort items
        // into the given menu.
        MenuInflater menuInflater = mActivity.getMenuInflater();
        menuInflater.inflate(R.menu.download_screen_main_menu, menu);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // mActivity must be set (in onAttach or onActivityCreated) before any ViewModel is requested. Without an
        // Application it shows a toast and then throws.
        if (mActivity.getApplication() == null) {
            Log.e(TAG, "getDefaultViewModelProviderFactory:Null ");
            Toast.makeText(mActivity, "Your activity is not yet attached to the", Toast.LENGTH_SHORT).show();
            throw new IllegalStateException("Your activity is not yet attached to the "
                    + "Application instance. You can't request ViewModel before onCreate call.");
        }


        // Every request gets the application-wide AndroidViewModelFactory for mActivity's
        // Application.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        D();
        int id = item.getItemId();

        // Each case passes the menu id unchanged to TorrentUtils.sortOf; for example, tapping
        // R.id.menuDESSize sets the sort from that id.
        switch (id) {
            case R.id.menuASCDate:
                viewModel.setSort(TorrentUtils.sortOf(requireActivity(), id), true);
                break;
            case R.id.menuASCEta:
                viewModel.setSort(TorrentUtils.sortOf(requireActivity(), id), true);

                break;
            case R.id.menuASCName:
                viewModel.setSort(TorrentUtils.sortOf(requireActivity(), id), true);

                break;
            case R.id.menuASCPeers:
                viewModel.setSort(TorrentUtils.sortOf(requireActivity(), id), true);
                break;
            case R.id.menuASCProgress:
                viewModel.setSort(TorrentUtils.sortOf(requireActivity(), id), true);
                break;
            case R.id.menuASCSize:
                viewModel.setSort(TorrentUtils.sortOf(requireActivity(), id), true);
                break;
            case R.id.menuDESDate:
                viewModel.setSort(TorrentUtils.sortOf(requireActivity(), id), true);
                break;
            case R.id.menuDESEta:
                viewModel.setSort(TorrentUtils.sortOf(requireActivity(), id), true);
                break;

            case R.id.menuDESName:
                viewModel.setSort(TorrentUtils.sortOf(requireActivity(), id), true);
                break;
            case R.id.menuDESPeers:
                viewModel.setSort(TorrentUtils.sortOf(requireActivity(), id), true);
                break;
            case R.id.menuDESProgress:
                viewModel.setSort(TorrentUtils.sortOf(requireActivity(), id), true);
                break;
            case R.id.menuDESSize:
                viewModel.setSort(TorrentUtils.sortOf(requireActivity(), id), true);
                break;
            case R.id.menuNoSorting:
                viewModel.setSort(TorrentUtils.sortOf(requireActivity(), id), true);
                break;
        }


        // Returns true for every item, including ids not listed, so the selection is always
        // reported as handled here.
        return true;
    }
}
