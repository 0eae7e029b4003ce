/*
 * Shows the finished-torrents list with a status filter spinner, multi-selection deletion gated by
 * an interstitial ad, and a native ad banner. onCreateView inflates the binding, which
 * onActivityCreated then uses to build the adapter, toolbar spinner, list and selection tracker.
 * Deletion spans three steps: DeleteConfirmConsumer shows the interstitial on a positive dialog
 * event, the close callback set in onResume turns the copied selection into ids and asks the view
 * model to delete them, and resetSelection ends selection mode. The bottom bar icons are shared
 * state held in HomeActivity's static binding.
 */
package finish.ui;

import androidx.recyclerview.widget.DefaultItemAnimator;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.internal.functions.Functions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.selection.SelectionPredicates;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.selection.MutableSelection;

import com.belvodor.downloader.MyMainApplication;
import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.activities.HomeActivity;
import com.belvodor.downloader.ui.dialogs.BaseAlertDialog;
import com.belvodor.downloader.ui.main.TorrentListItem;
import com.belvodor.downloader.ui.viewpager.finish.FinishViewModel;
import com.belvodor.downloader.ui.viewpager.finish.MsgFinishViewModel;

import app.ads.BannerSize;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdLoader;
import d.q.a.i.FinishedTabCallback;
import app.ads.loader.AdsConfigLoader;
import app.databinding.AdListBinding;
import app.decoration.DividerDecoration;
import app.torrent.core.ui.spinner.SpinnerAdapter;
import app.torrents.core.utils.common.TorrentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Finished-torrents tab. Stream subscriptions are added to disposables in onStart and released together
 * in onStop.
 */
public class FinishFragment extends Fragment implements
        TorrentListAdapter.ClickListener, AdapterView.OnItemSelectedListener {
    public static final int logTag = 0;

    /**
     * Set by TorrentListConsumer on each emitted list; it is true when the filtered list has zero
     * items.
     */
    public boolean empty;

    public LinearLayoutManager layoutManager;
    public TorrentListAdapter adapter;
    public Spinner spinner;
    public SpinnerAdapter spinnerAdapter;
    public BaseAlertDialog.SharedViewModel sharedViewModel;
    public FinishViewModel finishViewModel;
    public MsgFinishViewModel msgFinishViewModel;
    public CompositeDisposable disposables;
    /**
     * Set in onAttach only when the activity implements ListCountListener; TorrentListConsumer
     * calls it with the size of each emitted list.
     */
    public ListCountListener listener;
    public androidx.appcompat.app.AppCompatActivity activity;
    public AdListBinding binding;
    /**
     * Read by DeleteConfirmConsumer and by the interstitial close callback, which takes the
     * delete-files checkbox from this dialog's mDialog.
     */
    public BaseAlertDialog alertDialog;
    /**
     * Created in onActivityCreated and loaded in onResume; its close callback is where the
     * selected torrents are actually deleted.
     */
    public InterstitialAdManager interstitial;

    /**
     * Built in onActivityCreated and also given to the adapter; the interstitial close callback
     * copies its selection to decide what gets deleted.
     */
    public SelectionTracker<TorrentListItem> selectionTracker;

    /**
     * Set when the details activity is launched and cleared in onResume, so one click produces one
     * launch.
     */
    public boolean detailsOpening;

    /**
     * disposables is created once per instance and only cleared, not disposed, in onStop, so the
     * same container accepts new subscriptions on the next onStart.
     */
    public FinishFragment() {
        disposables = new CompositeDisposable();
        detailsOpening = false;
    }

    /**
     * Receives the size of each filtered list sent to the adapter, including zero.
     */
    public interface ListCountListener {
        void onCountChanged(int count);
    }

    /**
     * Builds everything that needs both the inflated binding and the host activity: view models,
     * adapter, toolbar spinner, list setup, selection tracker, shortcut handling and the tab
     * callback.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // onAttach may already have set activity from the attached context. Otherwise it is taken from
        // m().
        if (activity == null) {
            activity = (androidx.appcompat.app.AppCompatActivity) m();
        }


        // The ad is created here but only loaded in onResume.
        interstitial = new InterstitialAdManager(m());

        // The provider is scoped to the activity, so these view model instances are shared with
        // anything else in the same activity that asks for them; this is how dialog events reach
        // sharedViewModel.
        final ViewModelProvider provider = new ViewModelProvider(activity);
        finishViewModel = provider.get(FinishViewModel.class);
        msgFinishViewModel = provider.get(MsgFinishViewModel.class);
        sharedViewModel = provider.get(BaseAlertDialog.SharedViewModel.class);

        adapter = new TorrentListAdapter(this);

        // Always reusing the existing holder means item updates are animated by rebinding in
        // place, not by cross-fading a new holder.
        final DefaultItemAnimator animator = new DefaultItemAnimator() {
            @Override
            public boolean canReuseUpdatedViewHolder(RecyclerView.a0 holder) {
                return true;
            }
        };


        // binding is assigned in onCreateView, which has to have run before this point.
        activity.setSupportActionBar(binding.toolbar);
        setHasOptionsMenu(true);
        binding.toolbar.setTitle(D().getString(R.string.app_name));
        final View v = LayoutInflater.from(activity).inflate(R.layout.toolbar_spinner, binding.toolbar, false);
        final androidx.appcompat.app.ActionBar.LayoutParams params = new androidx.appcompat.app.ActionBar.LayoutParams(-1, -1);
        binding.toolbar.addView(v, params);

        // The four labels are added in this order; onItemSelected maps the chosen label text, not
        // its position, to a status filter.
        spinnerAdapter = new SpinnerAdapter(p());
        List<String> list = new ArrayList<>();
        list.add(D().getString(R.string.spinner_all_torrents));
        list.add(D().getString(R.string.spinner_downloading_torrents));
        list.add(D().getString(R.string.spinner_downloaded_torrents));
        list.add(D().getString(R.string.spinner_downloading_metadata_torrents));

        spinnerAdapter.items.addAll(list);

        spinner = v.findViewById(R.id.toolbar_spinner);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(this);

        // Passes the finished-tab native ad ids, show flag, small banner size, both 100 dp layouts
        // and the application's preloaded ad objects to NativeAdLoader, which fills
        // bannerAdContainer.
        NativeAdLoader.showAdWithFallback(
                m(), binding.bannerAdContainer,
                AdsConfigLoader.nativeFinishedGoogleId, AdsConfigLoader.nativeFinishedFacebookId,
                AdsConfigLoader.nativeFinishedShow, BannerSize.SMALL,
                R.layout.ad_google_layout_100_dp, R.layout.ad_facebook_layout_100_dp,
                MyMainApplication.googleNativeAds, MyMainApplication.facebookNativeAds
        );

        layoutManager = new LinearLayoutManager(activity);
        binding.torrentList.setLayoutManager(layoutManager);
        binding.torrentList.setItemAnimator(animator);
        binding.torrentList.setEmptyView(binding.emptyViewContainer);

        // Reads the theme's divider drawable for the list decoration; the TypedArray is recycled
        // right after the drawable is taken from it.
        final TypedValue typedValue = new TypedValue();
        final int[] attribute = new int[] { R.attr.divider };
        final TypedArray array = activity.obtainStyledAttributes(typedValue.data, attribute);
        binding.torrentList.g(new DividerDecoration(array.getDrawable(0)));
        array.recycle();

        binding.torrentList.setAdapter(adapter);

        // Items are keyed by TorrentListItem itself and stored as Parcelables, which lets the
        // selection be saved and restored below.
        final SelectionTracker.Builder<TorrentListItem> builder = new SelectionTracker.Builder<>(
                "selection_tracker_0",
                binding.torrentList,
                new TorrentListAdapter.TorrentKeyProvider(adapter),
                new TorrentListAdapter.TouchDetailsLookup(binding.torrentList),
                StorageStrategy.createParcelableStorage(TorrentListItem.class)
        );
        // Allows any item and any number of items to be selected.
        builder.withSelectionPredicate(SelectionPredicates.createSelectAnything());
        selectionTracker = builder.build();

        // Drives the bottom bar from selection changes: the first selected item turns on selection
        // mode and shows the extra icons, an empty selection turns it off, and navIconSix switches
        // drawable by comparing the selection size with adapter.d().
        selectionTracker.addObserver(new SelectionTracker.SelectionObserver<TorrentListItem>() {
            @Override
            public void onSelectionChanged() {

                TorrentListAdapter.selectionActive = true;

                // The selectionEnabled check makes the mode switch run once per selection session,
                // not once per added item.
                if (selectionTracker.hasSelection() && !adapter.selectionEnabled) {
                    adapter.selectionEnabled = true;
                    adapter.a_4.b();
                    HomeActivity.binding.navIconFive.setVisibility(View.VISIBLE);
                    HomeActivity.binding.navIconSix.setVisibility(View.VISIBLE);
                    HomeActivity.binding.navIconTwo.setImageResource(R.drawable.ic_baseline_delete_24);

                } else if (!selectionTracker.hasSelection()) {
                    adapter.selectionEnabled = TorrentListAdapter.selectionActive;
                    adapter.a_4.b();
                }

                if (selectionTracker.getSelection().size() == adapter.d()) {
                    HomeActivity.binding.navIconSix.setImageResource(R.drawable.ic_select_all);
                } else {
                    HomeActivity.binding.navIconSix.setImageResource(R.drawable.ic_delete_select_all);
                }

                Log.i("TAG12", "onSelectionChanged: " + selectionTracker.getSelection().size());

                // An empty selection always ends with the default navIconSix drawable, overriding
                // the branch above; for example, with both sizes at 0, ic_select_all is set above
                // and replaced here.
                if (selectionTracker.getSelection().size() == 0) {

                    HomeActivity.binding.navIconSix.setImageResource(R.drawable.ic_delete_select_all);

                }

            }

            @Override
            public void onSelectionRestored() {
                Log.i("TAG12", "onSelectionRestored: " + selectionTracker.getSelection().size());
            }
        });

        // Restoring after the observer is added means onSelectionRestored above is notified.
        if (savedInstanceState != null) {
            selectionTracker.onRestoreInstanceState(savedInstanceState);
        }

        adapter.selectionTracker = selectionTracker;

        final Intent intent = activity.getIntent();
        // Handles the add-torrent shortcut action only once: the action is removed from the intent
        // so a later recreation with the same intent does not open the menu again.
        if (intent != null && "com.example.app.ADD_TORRENT_SHORTCUT".equals(intent.getAction())) {
            intent.setAction(null);
            final View root = activity.getWindow().findViewById(android.R.id.content);
            if (root != null) {
                // Posted to the content root so the context menu opens after the current message
                // finishes, not during this lifecycle call.
                root.post(new ContextMenuOpener(this, root));
            }
        }

        ((HomeActivity) activity).finishedTabListener = new FinishedTabCallbackImpl(this) {

            @Override
            public void onFinishedTabMenuClickListener() {

            }
        };

    }

    /**
     * Takes the context as activity when it is an AppCompatActivity and casts activity to the
     * count listener; a failed cast is caught, so listener keeps its previous value.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof androidx.appcompat.app.AppCompatActivity) {
            activity = (androidx.appcompat.app.AppCompatActivity) context;
        }

        try {
            listener = (ListCountListener) activity;
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

    }

    /**
     * Inflates the layout into binding, which onActivityCreated needs; the view is not attached to
     * container here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        binding = (AdListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_finish_2_0, container, false);


        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();


        detailsOpening = false;

        // Loads the interstitial only while interstitial.loaded is false, so a return to the
        // fragment does not start a second load.
        if (interstitial != null && !interstitial.loaded) {
            interstitial.load(AdsConfigLoader.interstitialFinishedDeleteShow,
                    AdsConfigLoader.interstitialFinishedDeleteGoogleId,
                    AdsConfigLoader.interstitialFinishedDeleteFacebookId, true,
                    new InterstitialAdManager.AdClosedListener() {
                        @Override
                        public void onClosed() {
                            HomeActivity.binding.navIconSix.setImageResource(R.drawable.ic_delete_select_all);
                            alertDialog.dismissInternal(false, false);
                            if (alertDialog.mDialog != null) {


                                CheckBox checkDelete = alertDialog.mDialog.findViewById(R.id.delete_with_downloaded_files);
                                Typeface typeface_checkBox = androidx.core.content.res.ResourcesCompat.getFont(m(), R.font.roboto_light);
                                checkDelete.setTypeface(typeface_checkBox);
                                // The checkbox state is the delete-files choice passed to
                                // DeleteTorrentsConsumer.
                                boolean deleteFiles = checkDelete.isChecked();
                                // The selection is copied before resetSelection clears it; for
                                // example, three selected items become one list of three ids and
                                // one deleteTorrents call.
                                final MutableSelection<TorrentListItem> selectedItems = new MutableSelection<>();
                                selectionTracker.copySelection(selectedItems);
                                adapter.selectionEnabled = false;
                                TorrentListAdapter.selectionActive = false;
                                disposables.add(new ObservableFromIterable<>(selectedItems)
                                        .map(TorrentIdMapper.INSTANCE)
                                        .toList()
                                        .subscribe(new DeleteTorrentsConsumer(FinishFragment.this, deleteFiles), Functions.ON_ERROR_MISSING));

                                resetSelection();
                            }

                        }
                    }
            );
        }
    }

    /**
     * Ends selection mode: clears the tracker, hides the two selection icons, restores their idle
     * drawables and turns off both selection flags before the adapter call.
     */
    public void resetSelection() {
        final int totalSelected = adapter.d();

        if (totalSelected > 0) {
            for (int i = 0; i < totalSelected; i++) {
                selectionTracker.clearSelection();
            }
        }

        HomeActivity.binding.navIconFive.setVisibility(View.GONE);
        HomeActivity.binding.navIconSix.setVisibility(View.GONE);
        HomeActivity.binding.navIconSix.setImageResource(R.drawable.ic_delete_select_all);
        HomeActivity.binding.navIconTwo.setImageResource(R.drawable.ic_delete_sweep);

        adapter.selectionEnabled = false;
        adapter.selectionActive = false;
        adapter.a_4.b();
    }


    /**
     * Maps the chosen label back to a status filter through TorrentUtils and passes it to the view
     * model, the same view model whose getFilter TorrentItemsMapper reads.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        Log.i("SELECT_TAG", "onItemSelected: " + spinnerAdapter.items.get(i));
        final String status = spinnerAdapter.items.get(i);
        if (status != null) {
            finishViewModel.setStatusFilter(TorrentUtils.getStatusFilter(m(), status), true);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        Log.i("SELECT_TAG", "onNothingSelected: ");
    }


    /**
     * Subscribes five streams: the torrent list feeding the adapter, dialog events, deletion
     * events for the current item, and details opened and closed events.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Every subscription goes into disposables so that onStop can release them all in one call.
        disposables.add(
                finishViewModel.observeAllTorrentsInfo()
                        .subscribeOn(Schedulers.io())
                        .flatMapSingle(new TorrentItemsMapper(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new TorrentListConsumer(this),
                                LoadErrorLogger.INSTANCE,
                                Functions.EMPTY_ACTION,
                                RequestMax.INSTANCE
                        ));


        // Dialog events have no observeOn, so DeleteConfirmConsumer runs on whichever thread emits
        // them.
        disposables.add(
                sharedViewModel.observeEvents().subscribe(
                        new DeleteConfirmConsumer(this),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer())
        );


        // Deletion events are read off the main thread, and only those matching the adapter's
        // current item reach SelectionClearOnDeleteConsumer, on the main thread.
        disposables.add(finishViewModel.observeTorrentsDeleted()
                .subscribeOn(Schedulers.io())
                .filter(new SelectedTorrentPredicate(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SelectionClearOnDeleteConsumer(this),
                        Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE));

        // The details open and close events are moved to the main thread because their consumers
        // start an activity and change the adapter.
        disposables.add(msgFinishViewModel.observeTorrentDetailsOpened()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailsOpenedConsumer(this),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()));

        disposables.add(msgFinishViewModel.observeTorrentDetailsClosed()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailsClosedConsumer(this),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()));

    }

    @Override
    public void onStop() {
        super.onStop();

        // Releases the streams added in onStart, so events from the view models stop reaching this
        // fragment.
        disposables.clear();
    }
}
