/*
 * Runs the three-page home screen: a ViewPager of search, downloading and finished fragments under
 * a header and bottom bar that change with the page, plus a drawer and four interstitial ads.
 * onCreate leaves at once on a shutdown intent; otherwise it reads launch extras, starts a
 * subscription that posts a notification whenever downloads complete, and wires the page and click
 * listeners. The tab fragments are reached through finishedTabListener and downloadingTabListener,
 * which this class reads but never assigns. onStart and onStop pair an engine-start subscription,
 * and onDestroy asks the view model to stop the engine.
 */
package com.belvodor.downloader.ui.activities;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.internal.functions.Functions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdSize;
import com.belvodor.downloader.R;
import com.belvodor.downloader.core.model.DownloadsCompletedListener;
import com.belvodor.downloader.core.model.TorrentEngine;
import com.belvodor.downloader.ui.main.MainFragment;
import com.belvodor.downloader.ui.main.MainFragmentCallback;
import com.belvodor.downloader.ui.main.MainViewModel;

import app.ads.AdBannerLoader;
import app.ads.InterstitialAdManager;
import app.ads.loader.AdsConfigLoader;
import app.databinding.MainBinding;
import d.q.a.i.DownloadingTabCallback;
import d.q.a.i.FinishedTabCallback;
import d.q.a.i.HomeCallback;
import app.ui.listeners2.HomeBackClickListener;
import app.ui.listeners2.HomeBooleanFilter;
import app.ui.listeners2.HomeDeleteClickListener;
import app.ui.listeners2.HomeDrawerOpenClickListener;
import app.ui.listeners2.HomeDropDownWidthRunnable;
import app.ui.listeners2.HomeEngineStartCallback;
import app.ui.listeners2.HomeDownloadingTabClickListener;
import app.ui.listeners2.HomeItemClickListener;
import app.ui.listeners2.HomeNavigationCallback;
import app.ui.listeners2.HomePolicyClickListener;
import app.ui.listeners2.HomeSearchClickListener;
import app.ui.listeners2.HomeSearchEditorActionListener;
import app.ui.listeners2.HomeSearchTextWatcher;
import app.ui.listeners2.HomeFinishedTabClickListener;
import app.ui.listeners2.HomeDownloadingPageListener;
import app.ui.listeners2.HomeFinishedPageListener;
import app.ui.listeners2.HomeSearchPageListener;
import app.ui.listeners2.HomeSearchTabClickListener;
import app.ui.listeners2.RateAppDialogRunnable;
import app.ui.listeners.NotificationHelper;
import app.main.listeners.DownloadingAdapter;
import app.main.listeners.DownloadingTabHost;
import finish.ui.FinishFragment;
import finish.ui.FinishedTabCallbackImpl;
import finish.ui.TorrentListAdapter;
import search.fragment.listeners.SearchFragment;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity implements FinishFragment.ListCountListener, HomeCallback {

    /**
     * Static: each onCreate overwrites it, so every user reads the binding of the most recently
     * created HomeActivity.
     */
    public static MainBinding binding;

    public MainViewModel viewModel;
    /**
     * Holds subscriptions only for the started period, from onStart to onStop.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();
    /** Kept from onCreate to onDestroy, so the end of a download added while home is stopped is seen. */
    public CompositeDisposable lifeSubscriptions = new CompositeDisposable();
    public FragmentPagerAdapter pagerAdapter;
    public Resources resources;

    public ArrayList<String> pendingItems = new ArrayList<>();
    /**
     * Read on each page change; when null, the dialog dismissal step is skipped.
     */
    public PageListener pageListener;
    /**
     * One interstitial per bottom tab plus one shown on back; all four are created in onCreate and
     * loaded in onResume.
     */
    public InterstitialAdManager searchAdLoader, downloadingAdLoader, finishedAdLoader, backAdLoader;
    /**
     * True when the launch intent carries the resume-all notification action or the fromFinish
     * extra; it only chooses the finished page as the start page and is reset right after.
     */
    public boolean resumeAll;
    /**
     * Read from the launch extras; a missing extra or a missing extras bundle leaves both false.
     */
    public boolean fromSearch, fromFinish;
    public TabListener pagerAdapterListener;

    public FinishedTabCallback finishedTabListener;
    public DownloadingTabCallback downloadingTabListener;
    /**
     * Static flag checked in onResume.
     */
    public static boolean resumeToDownloads;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = (MainBinding) androidx.databinding.DataBindingUtil.setContentView(this, com.belvodor.downloader.R.layout.activity_main_2);
        resources = getResources();

        // This check comes before the view model, ads and listeners are created, so a shutdown
        // launch leaves viewModel null.
        if (getIntent().getAction() != null && getIntent().getAction()
                .equals("com.belvodor.downloader.core.receiver.NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP")) {
            finishAffinity();
            return;
        }

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            fromSearch = bundle.getBoolean("fromSearch");
            fromFinish = bundle.getBoolean("fromFinish");
        }

        binding.navIconOne.setOnClickListener(new HomeBackClickListener(this));

        AdsConfigLoader.applyAdsConfig(this, false);

        // The home banner goes into navItemOne, using Google's standard BANNER size and Facebook's
        // 50dp-high banner.
        AdBannerLoader.loadBanner(this, binding.navItemOne, null, AdsConfigLoader.bannerHomeScreenGoogleId,
                AdsConfigLoader.bannerHomeScreenFacebookId, AdsConfigLoader.bannerHomeScreenShow,
                AdSize.BANNER, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        searchAdLoader = new InterstitialAdManager(this);
        downloadingAdLoader = new InterstitialAdManager(this);
        finishedAdLoader = new InterstitialAdManager(this);
        backAdLoader = new InterstitialAdManager(this);

        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // listen() completes when downloads finish, and repeat() resubscribes after each
        // completion, so downloadComplete runs on the main thread once per completion, not just
        // the first time. Two separate batches finishing give two notifications.
        lifeSubscriptions.add(new DownloadsCompletedListener(TorrentEngine.getInstance(this)).listen()
                .observeOn(AndroidSchedulers.mainThread()).doOnComplete(this::downloadComplete).repeat().subscribe());

        // fromSearch shows the search header via showSearchTab and skips both the resume-all logic
        // and the later setCurrentItem, so the pager stays on its default first item, which is
        // search.
        if (fromSearch) {
            binding.navItemSeven.setBackgroundColor(getResources().getColor(R.color.v3_background));
            showSearchTab();
        } else {
            if (getIntent().getAction() != null && getIntent().getAction()
                    .equals("com.belvodor.downloader.core.receiver.NotificationReceiver.NOTIFY_ACTION_RESUME_ALL")) {
                resumeAll = true;
            } else {
                resumeAll = false;
            }
            // fromFinish forces the finished page even without the resume-all action.
            if (fromFinish) {
                resumeAll = true;
            }
        }

        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // With only three pages, a limit of 3 keeps every page's fragment alive off screen, so
        // switching tabs does not recreate them.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.b(new ViewPager.j() {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void c(int position) {
                // On every page change, the downloading tab's alertDialog, if any, gets dismissInternal(false,
                // false). pageListener must be a DownloadingTabHost or the cast throws.
                if (pageListener != null) {
                    DialogFragment alertDialog = ((DownloadingTabHost) pageListener).fragment.alertDialog;
                    if (alertDialog != null) {
                        alertDialog.dismissInternal(false, false);
                    }
                }
                // Position 0 is search, 1 downloading and 2 finished; pages 1 and 2 differ only in
                // title, the selected icon and which other tab's selection gets cleared.
                if (position == 0) {
                    showSearchTab();
                } else if (position == 1) {
                    binding.navItemSeven.setBackgroundColor(getResources().getColor(R.color.v3_header_bg));
                    binding.menuSettingsIcon.setImageDrawable(resources.getDrawable(R.drawable.bottom_search_unselect));
                    // Whatever the page, menuSettingsIcon carries the search icon, menuHomeIcon
                    // the downloading one and menuSearchIcon the finished one.
                    binding.menuHomeIcon.setImageDrawable(resources.getDrawable(R.drawable.bottom_downloading_select));
                    binding.menuSearchIcon.setImageDrawable(resources.getDrawable(R.drawable.bottom_finished_unselect));

                    binding.navIconTwo.setVisibility(View.VISIBLE);
                    binding.searchAutoComplete.setVisibility(View.GONE);
                    binding.titleText.setText("Downloading");
                    binding.titleText.setVisibility(View.VISIBLE);

                    // Moving to downloading clears the finished list's selection, so a selection
                    // does not carry over to another tab.
                    if (finishedTabListener != null) {
                        ((FinishedTabCallbackImpl) finishedTabListener).fragment.resetSelection();
                    }
                } else if (position == 2) {
                    binding.navItemSeven.setBackgroundColor(getResources().getColor(R.color.v3_header_bg));
                    binding.menuSettingsIcon.setImageDrawable(resources.getDrawable(R.drawable.bottom_search_unselect));
                    binding.menuHomeIcon.setImageDrawable(resources.getDrawable(R.drawable.bottom_downloading_unselect));
                    binding.menuSearchIcon.setImageDrawable(resources.getDrawable(R.drawable.bottom_finished_select));

                    binding.navIconTwo.setVisibility(View.VISIBLE);
                    binding.searchAutoComplete.setVisibility(View.GONE);
                    binding.titleText.setText("Finished");
                    binding.titleText.setVisibility(View.VISIBLE);

                    if (downloadingTabListener != null) {
                        ((MainFragmentCallback) downloadingTabListener).fragment.clearSelection();
                    }
                }
            }

            @Override
            public void b(int state) {

            }
        });

        binding.navItemTwo.setOnClickListener(new HomeDownloadingTabClickListener(this));
        binding.navItemFive.setOnClickListener(new HomeSearchTabClickListener(this));
        binding.navItemThree.setOnClickListener(new HomeFinishedTabClickListener(this));
        binding.navIconThree.setOnClickListener(HomeDrawerOpenClickListener.INSTANCE);

        binding.searchAutoComplete.setDropDownBackgroundDrawable(getResources().getDrawable(R.drawable.autocomplete_dropdown));
        // The height is in pixels; HomeDropDownWidthRunnable runs 1000 ms later on the main
        // looper.
        binding.searchAutoComplete.setDropDownHeight(500);
        new Handler(Looper.getMainLooper()).postDelayed(HomeDropDownWidthRunnable.INSTANCE, 1000);
        binding.searchAutoComplete.setOnEditorActionListener(new HomeSearchEditorActionListener(this));
        binding.searchAutoComplete.addTextChangedListener(new HomeSearchTextWatcher(this));
        binding.searchAutoComplete.setOnItemClickListener(new HomeItemClickListener(this));
        binding.searchContainer.setOnClickListener(new HomeSearchClickListener(this));
        binding.navItemFour.setOnClickListener(new HomePolicyClickListener(this));
        binding.navIconTwo.setOnClickListener(new HomeDeleteClickListener(this));
        binding.navIconSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle select-all on the list of the current tab
                if (binding.viewPager.getCurrentItem() == 1) {
                    MainFragment fragment = ((MainFragmentCallback) downloadingTabListener).fragment;
                    // count comes from adapter.d() and is compared with the selection size.
                    // Example: with count 5, a selection of 5 takes the clearing branch, while a
                    // selection of 3 selects positions 0 to 4. With count 0 an empty selection
                    // also matches, so the clearing branch runs and still sets the selection
                    // flags.
                    int count = fragment.adapter.d();

                    if (fragment.selectionTracker.getSelection().size() == count) {
                        for (int i = 0; i < count; i++) {
                            fragment.selectionTracker.clearSelection();
                        }
                        // The flags are set after clearing, then a_4.b() is called.
                        fragment.adapter.selectionMode = true;
                        DownloadingAdapter.selectionStarted = true;
                        fragment.adapter.a_4.b();
                    } else {
                        if (count > 0) {
                            // anchorRange(0) then extendRange(last index) selects every position;
                            // the count > 0 check keeps extendRange from being given -1.
                            fragment.selectionTracker.anchorRange(0);
                            fragment.selectionTracker.extendRange(fragment.adapter.d() - 1);
                        }
                    }

                } else if (binding.viewPager.getCurrentItem() == 2) {
                    // Same toggle for the finished page, using the adapter's selectionEnabled and
                    // TorrentListAdapter's static selectionActive flag.
                    FinishFragment fragment = ((FinishedTabCallbackImpl) finishedTabListener).fragment;
                    int count = fragment.adapter.d();
                    if (fragment.selectionTracker.getSelection().size() == count) {
                        for (int i = 0; i < count; i++) {
                            fragment.selectionTracker.clearSelection();
                        }
                        fragment.adapter.selectionEnabled = true;
                        TorrentListAdapter.selectionActive = true;
                        fragment.adapter.a_4.b();
                    } else {
                        if (count > 0) {
                            fragment.selectionTracker.anchorRange(0);
                            fragment.selectionTracker.extendRange(fragment.adapter.d() - 1);
                        }
                    }
                }
            }
        });
        binding.navIconFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the selection of the current page; on the search page it does nothing.
                if (binding.viewPager.getCurrentItem() == 1) {
                    ((MainFragmentCallback) downloadingTabListener).fragment.clearSelection();
                } else if (binding.viewPager.getCurrentItem() == 2) {
                    ((FinishedTabCallbackImpl) finishedTabListener).fragment.resetSelection();
                }
            }
        });
        binding.navIconFour.setOnClickListener(new OverflowMenuClickListener(this));

        // Start page when not opened from search: finished (2) if resumeAll was set, else
        // downloading (1). Example: fromFinish true makes resumeAll true, so page 2 is shown and
        // resumeAll goes back to false.
        if (!fromSearch) {
            if (resumeAll) {
                resumeAll = false;
                binding.viewPager.setCurrentItem(2);
            } else {
                binding.viewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The length check guards the read of grantResults[0]; Android delivers empty arrays when
        // the request interaction is interrupted.
        if (requestCode == 101 && grantResults.length > 0) {
            int result = grantResults[0];
        }
    }

    @Override
    public void onDestroy() {

        // viewModel is null when onCreate left through the shutdown branch.
        if (viewModel != null) {
            viewModel.requestStopEngine();
        }
        // dispose rather than clear, since the container is not reused; this ends the
        // download-completion listener started in onCreate.
        lifeSubscriptions.dispose();

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When e(Gravity.LEFT) finds a drawer and m(drawer) holds, back only calls
        // b(Gravity.LEFT); otherwise both tabs' selections are cleared and the back interstitial
        // is shown.
        DrawerLayout drawerLayout = binding.drawerLayout;
        View drawer = drawerLayout.e(Gravity.LEFT);
        if (drawer != null && drawerLayout.m(drawer)) {
            binding.drawerLayout.b(Gravity.LEFT);
        } else {
            if (finishedTabListener != null) {
                ((FinishedTabCallbackImpl) finishedTabListener).fragment.resetSelection();
            }
            if (downloadingTabListener != null) {
                ((MainFragmentCallback) downloadingTabListener).fragment.clearSelection();
            }
            // No super.onBackPressed() call here, so this branch does not finish the activity by
            // itself.
            backAdLoader.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each onStart adds a subscription to subscriptions, paired with subscriptions.clear() in
        // onStop. viewModel is set whenever onStart runs, because the shutdown path finishes in
        // onCreate.
        subscriptions.add(viewModel.observeNeedStartEngine()
                .subscribeOn(Schedulers.io())
                .filter(HomeBooleanFilter.INSTANCE)
                .subscribe(new HomeEngineStartCallback(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE)
        );
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear() disposes the engine-start subscription but leaves the container usable for the
        // next onStart, which adds a fresh one.
        subscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Jumps to the downloading page, resets the flag so this happens once per set, and posts a
        // RateAppDialogRunnable 3000 ms later.
        if (resumeToDownloads) {
            binding.viewPager.setCurrentItem(1);
            resumeToDownloads = false;
            new Handler(Looper.getMainLooper()).postDelayed(new RateAppDialogRunnable(this), 3000);
        }

        // Each of the four loaders requests only while not loaded. backAdLoader uses the
        // search-list-back ids and is the one shown on back.
        if (searchAdLoader != null) {
            if (!searchAdLoader.loaded) {
                searchAdLoader.load(AdsConfigLoader.interstitialNavSearchShow, AdsConfigLoader.interstitialNavSearchGoogleId, AdsConfigLoader.interstitialNavSearchFacebookId, false, HomeSearchPageListener.INSTANCE);
            }
        }

        if (downloadingAdLoader != null) {
            if (!downloadingAdLoader.loaded) {
                downloadingAdLoader.load(AdsConfigLoader.interstitialNavDownloadingShow, AdsConfigLoader.interstitialNavDownloadingGoogleId, AdsConfigLoader.interstitialNavDownloadingFacebookId, false, HomeDownloadingPageListener.INSTANCE);
            }
        }

        if (finishedAdLoader != null) {
            if (!finishedAdLoader.loaded) {
                finishedAdLoader.load(AdsConfigLoader.interstitialNavFinishedShow, AdsConfigLoader.interstitialNavFinishedGoogleId, AdsConfigLoader.interstitialNavFinishedFacebookId, false, HomeFinishedPageListener.INSTANCE);
            }
        }

        if (backAdLoader != null) {
            if (!backAdLoader.loaded) {
                backAdLoader.load(AdsConfigLoader.interstitialSearchListBackShow, AdsConfigLoader.interstitialSearchListBackGoogleId,
                        AdsConfigLoader.interstitialSearchListBackFacebookId, false, new HomeNavigationCallback(this));
            }
        }
    }

    @Override
    public void onCountChanged(int count) {
        // Only logs the count; the UI is not changed here.
        Log.d("HomeActvityTAG", "completeListener: " + count);
    }

    @Override
    public void downloadComplete() {
        // Called by the completion subscription on the main thread, once for each batch of
        // finished downloads.
        NotificationHelper.getInstance(this).showStatusNotification(getString(R.string.finished),
                getString(R.string.downloads_completed));
    }

    /**
     * Used both on page 0 and at startup with fromSearch. It sets the search header and icons,
     * hides the title, search field and three header icons, then clears both tabs' selections.
     */
    public final void showSearchTab() {
        binding.navItemSeven.setBackgroundColor(getResources().getColor(R.color.v3_background));
        binding.menuSettingsIcon.setImageDrawable(resources.getDrawable(R.drawable.bottom_search_select));
        binding.menuHomeIcon.setImageDrawable(resources.getDrawable(R.drawable.bottom_downloading_unselect));
        binding.menuSearchIcon.setImageDrawable(resources.getDrawable(R.drawable.bottom_finished_unselect));

        binding.searchAutoComplete.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        binding.navIconTwo.setVisibility(View.GONE);
        binding.navIconSix.setVisibility(View.GONE);
        binding.navIconFive.setVisibility(View.GONE);

        if (finishedTabListener != null) {
            ((FinishedTabCallbackImpl) finishedTabListener).fragment.resetSelection();
        }
        if (downloadingTabListener != null) {
            ((MainFragmentCallback) downloadingTabListener).fragment.clearSelection();
        }
    }

    /**
     * getItem builds each page's fragment with an empty arguments bundle. FragmentPagerAdapter
     * calls it only when no fragment for that position is already in the fragment manager.
     */
    public static class HomePagerAdapter extends FragmentPagerAdapter {

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence g(int position) {
            // Returns "Page " plus the index, for example "Page 2" for the finished page.
            return "Page " + position;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    Bundle searchArgs = new Bundle();
                    Fragment searchFragment = new SearchFragment();
                    searchFragment.setArguments(searchArgs);
                    return searchFragment;
                case 1:
                    Bundle downloadingArgs = new Bundle();
                    Fragment downloadingFragment = new MainFragment();
                    downloadingFragment.setArguments(downloadingArgs);
                    return downloadingFragment;
                case 2:
                    Bundle finishedArgs = new Bundle();
                    Fragment finishedFragment = new FinishFragment();
                    finishedFragment.setArguments(finishedArgs);
                    return finishedFragment;
                default:
                    // Any position above 2 returns null.
                    return null;
            }
        }

        @Override
        public int e() {
            // Must match the cases in getItem(position) and the positions handled by the page listener.
            return 3;
        }
    }

    /**
     * Has no methods; the page listener casts the stored instance to DownloadingTabHost.
     */
    public interface PageListener {

    }

    /**
     * pagerAdapterListener is typed with this interface.
     */
    public interface TabListener {
        void onSearch(String query);
    }

}
