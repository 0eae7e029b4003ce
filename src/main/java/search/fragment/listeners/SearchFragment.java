/*
 * Runs the torrent search screen: it builds the add-torrent menu, wires the search box and
 * suggestions, and sends searches as a POST through Volley. A search first checks connectivity,
 * showing a blocking retry dialog when offline, then shows a progress dialog whose cancel drops
 * every request tagged SearchTorrentReq. sortResults orders a result list by the SORTING
 * preference and builds a SearchResultsAdapter, posting ShowListTask a second later. Picking a
 * torrent file or closing the interstitial ad both lead to AddTorrentActivity with a uri.
 * onActivityCreated uses binding, so onCreateView must run first.
 */
package search.fragment.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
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
import app.ads.loader.AdsConfigLoader;
import app.databinding.SearchFragmentBinding;
import app.rating.PrefsHelper;
import app.search.listeners.SearchResultsAdapter;
import app.search.listeners.SuggestionAdapter;
import app.search.listeners.TorrentItem;
import app.torrents.core.utils.common.TorrentUtils;

import java.util.ArrayList;
import java.util.Collections;

public class SearchFragment extends Fragment implements InterstitialAdManager.AdClosedListener, SearchResultsAdapter.ItemClickListener, SuggestionAdapter.SuggestionClickListener {

    /**
     * Created in onActivityCreated; onResume loads an ad only once this exists and holds no loaded
     * ad, with this fragment as the close listener.
     */
    public InterstitialAdManager adManager;

    public androidx.appcompat.app.AppCompatActivity activity;
    /**
     * Passed to Uri.parse in onClosed, so it must be set before the interstitial closes.
     */
    public String currentUrl;

    /**
     * Given to SuggestionAdapter in onActivityCreated as its list of recent searches.
     */
    public ArrayList<String> recentSearches = new ArrayList<>();

    public SearchFragmentBinding binding;
    /**
     * A copy of the last sorted list, made in sortResults; the results adapter is built on it.
     */
    public ArrayList<Object> sortedResults;
    public SearchResultsAdapter adapter;
    /**
     * Replaced on every search; sortResults and the show runnables act on the most recent one.
     */
    public ACProgressFlower progressDialog;
    public RequestQueue requestQueue;
    /**
     * Cleared by search when the query is a single space and the list is not empty.
     */
    public ArrayList<TorrentItem> results;

    /**
     * Wires the screen once the host activity exists; activity is taken from m() only if it isn't
     * set yet. The three speed-dial items, the suggestion list, the search box listeners, the
     * filter and fab clicks, and the pager listener are all attached here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        mCalled = true;
        if (activity == null) {
            activity = (androidx.appcompat.app.AppCompatActivity) m();
        }
        adManager = new InterstitialAdManager(m());

        // search adds its requests to this queue, and the progress dialog's cancel handler clears
        // the SearchTorrentReq tag from it.
        requestQueue = Volley.newRequestQueue(activity);

        SpeedDialActionItem.b_2 createTorrentItem = new SpeedDialActionItem.b_2(R.id.main_fab_create_torrent, R.drawable.ic_mode_edit_18dp);
        createTorrentItem.h = D().getColor(R.color.white);
        createTorrentItem.f = R.string.create_torrent;
        binding.speedDial.b(createTorrentItem.a(), binding.speedDial.l_2.size(), true);

        SpeedDialActionItem.b_2 openFileItem = new SpeedDialActionItem.b_2(R.id.main_fab_open_file, R.drawable.ic_file_18dp);
        openFileItem.h = D().getColor(R.color.white);
        openFileItem.f = R.string.open_file;
        binding.speedDial.b(openFileItem.a(), binding.speedDial.l_2.size(), true);

        SpeedDialActionItem.b_2 addLinkItem = new SpeedDialActionItem.b_2(R.id.main_fab_add_link, R.drawable.ic_link_18dp);
        addLinkItem.f = R.string.add_link;
        addLinkItem.h = D().getColor(R.color.white);
        binding.speedDial.b(addLinkItem.a(), binding.speedDial.l_2.size(), true);

        binding.speedDial.setOnActionSelectedListener(new SpeedDialMenuListener(this));

        SuggestionAdapter suggestionAdapter = new SuggestionAdapter(p(), recentSearches, this);
        binding.suggestionList.setLayoutManager(new LinearLayoutManager(p()));
        binding.suggestionList.setAdapter(suggestionAdapter);
        binding.torrentIcon.setAnimationCallbacks(new AnimationCallback(this));
        binding.searchEdit.setOnTouchListener(new HidePopupTouchListener(this));
        binding.searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        binding.searchEdit.addTextChangedListener(new SearchTextWatcher(this, suggestionAdapter));
        binding.filterImage.setOnClickListener(new FilterDialogClickListener(this));
        binding.fabButton.setOnClickListener(new ShowOptionsClickListener(this));
        ((HomeActivity) m()).pagerAdapterListener = new SearchQueryListener(this);
    }

    /**
     * With a uri in the returned data, AddTorrentActivity opens with that uri; without one, an
     * error dialog appears. requestCode isn't checked, so any accepted result arriving here is
     * handled the same way.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts RESULT_FIRST_USER and RESULT_OK; any other code is ignored.
        if (resultCode != Activity.RESULT_FIRST_USER && resultCode != Activity.RESULT_OK) {
        } else {
            if (data != null && data.getData() != null) {
                Intent addTorrentIntent = new Intent(p(), AddTorrentActivity.class);
                addTorrentIntent.putExtra("uri", data.getData());
                startActivity(addTorrentIntent);
            } else {
                FragmentManager fragmentManager = getChildFragmentManager();
                // The tag lookup stops a second error dialog from opening while one is already
                // showing.
                if (fragmentManager.findFragmentByTag("open_file_error_dialog") == null) {
                    BaseAlertDialog.newInstance(getString(R.string.error),
                            getString(R.string.error_open_torrent_file),
                            0,
                            getString(R.string.ok),
                            null,
                            null,
                            true).show(fragmentManager, "open_file_error_dialog");
                }
            }
        }
    }

    /**
     * Returns true when connected; otherwise shows the no-internet dialog, whose retry button
     * reruns this check 200 ms after dismissal, and returns false so the caller stops.
     */
    public final boolean checkNetwork() {

        if (!TorrentUtils.isNetworkConnected(this.activity)) {

            Dialog dialog = new Dialog(this.activity);
            // Back presses and outside taps can't close it, leaving the retry button as the way
            // out.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_no_internet);
            ((AppCompatButton) dialog.findViewById(R.id.buttonTryAgain)).setOnClickListener(new DismissDialogClickListener(this, dialog));
            dialog.show();
            return false;
        }
        return true;
    }

    /**
     * Opens FileManagerDialog in file-chooser mode limited to the torrent type; the pick comes
     * back through onActivityResult with request code 1.
     */
    public final void openFileManager() {
        Intent intent = new Intent(this.p(), FileManagerDialog.class);
        FileManagerConfig config = new FileManagerConfig(null,
                this.getString(R.string.torrent_file_chooser_title),
                FileManagerConfig.FILE_CHOOSER_MODE);
        config.fileTypes = Collections.singletonList("torrent");
        intent.putExtra("config", config);
        this.startActivityForResult(intent, 1);
    }

    public final void search(final String query) {
        // A query of exactly one space resets the screen with no network call: the speed dial
        // shows again and, if there are results, the list hides and they are cleared.
        if (query.equals(" ")) {
            binding.speedDial.setVisibility(View.VISIBLE);
            if (results != null) {
                if (!results.isEmpty()) {
                    binding.torrentList.setVisibility(View.GONE);
                    results.clear();
                    adapter.a_4.b();
                }
            }
            return;
        }
        // When offline, checkNetwork has already shown its dialog, so this just returns.
        if (!checkNetwork()) {
            return;
        }
        binding.torrentList.setVisibility(View.VISIBLE);
        progressDialog = new ACProgressFlower.Builder(m())
                .direction(100)
                .bgColor(D().getColor(R.color.white))
                .themeColor(D().getColor(R.color.v3_background_light))
                .fadeColor(D().getColor(R.color.white)).build();
        progressDialog.show();
        // Canceling the progress dialog drops every queued or running request tagged
        // SearchTorrentReq, so Volley delivers no response for them afterwards.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.i("SearchFragment_2_0_TAG", "onCancel: Hurrey ");
                try {
                    requestQueue.cancelAll("SearchTorrentReq");
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });
        binding.relativeLayout.setVisibility(View.VISIBLE);

        // The path is appended with no separator, so the stored searchApi base needs its own
        // trailing slash.
        String url = PrefsHelper.getPref("searchApi", "") + "api/all";
        SearchRequest request = new SearchRequest(this, Request.Method.POST, url,
                new SearchResponseListener(this),
                new SearchErrorListener(this), query);

        // The first try waits up to 300000 ms; on timeout Volley grows that by 1.0 times itself,
        // so the single retry waits up to 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                1,
                1.0F));
        // The same tag the cancel handler above passes to cancelAll.
        request.setTag("SearchTorrentReq");
        requestQueue.add(request);
    }

    /**
     * Expects TorrentItem elements, since the comparators cast to that type. It shows the progress
     * dialog again on the UI thread if hidden, sorts the given list in place, copies it into
     * sortedResults and builds a new SearchResultsAdapter on that copy.
     */
    public final void sortResults(ArrayList list) {
        try {
            // progressDialog is set in search; if it is still null here, the exception is caught
            // and the show step is skipped.
            if (!this.progressDialog.isShowing()) {
                this.activity.runOnUiThread(new ShowDialogRunnable(this));
            }
        } catch (Exception exception) {
            exception.getLocalizedMessage();
        }

        // Defaults to SeederDESC when unset; ASE marks ascending, and any value not listed leaves
        // the list in its given order.
        String sortType = (String) PrefsHelper.getPref("SORTING", "SeederDESC");
        switch (sortType) {
            case "SeederASE":
                Collections.sort(list, SeederAscComparator.INSTANCE);
                break;
            case "SizeASE":
                Collections.sort(list, SizeAscComparator.INSTANCE);
                break;
            case "SeederDESC":
                Collections.sort(list, SeederDescComparator.INSTANCE);
                break;
            case "SizeDESC":
                Collections.sort(list, SizeDescComparator.INSTANCE);
                break;
            default:
                break;
        }
        // Copied after sorting, so the adapter holds its own list object, separate from the
        // caller's.
        this.sortedResults = new ArrayList<>(list);
        binding.fabButton.setVisibility(View.VISIBLE);
        this.adapter = new SearchResultsAdapter(m(), this.sortedResults, this);
        this.binding.torrentList.setItemViewCacheSize(25);
        this.binding.torrentList.setLayoutManager(new LinearLayoutManager(m()));
        this.binding.torrentList.setItemAnimator(new DefaultItemAnimator());
        // This method never calls setAdapter on torrentList; ShowListTask is posted to the main
        // looper to run 1000 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowListTask(this), 1000L);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates the layout, then has NativeAdLoader fill bannerAdContainer using the search ad
        // ids and show flag from AdsConfigLoader.
        binding = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_search_2_0, viewGroup, false);
        NativeAdLoader.showAdWithFallback(
                m(),
                binding.bannerAdContainer,
                AdsConfigLoader.nativeSearchGoogleId,
                AdsConfigLoader.nativeSearchFacebookId,
                AdsConfigLoader.nativeSearchShow,
                BannerSize.SMALL, R.layout.ad_google_layout_100_dp, R.layout.ad_facebook_layout_100_dp,
                MyMainApplication.googleNativeAds, MyMainApplication.facebookNativeAds
        );
        return binding.getRoot();
    }

    /**
     * Called by the interstitial manager once its ad closes, which opens AddTorrentActivity with
     * currentUrl as the uri extra.
     */
    @Override
    public void onClosed() {
        Intent intent = new Intent(activity, AddTorrentActivity.class);
        intent.putExtra("uri", Uri.parse(currentUrl));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        mCalled = true;
        // A ready ad is not loaded again when the screen resumes.
        if (adManager != null && !adManager.loaded) {
            adManager.load(AdsConfigLoader.interstitialSearchItemShow, AdsConfigLoader.interstitialSearchItemGoogleId, AdsConfigLoader.interstitialSearchItemFacebookId, false, this);
        }
    }

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

}
