/*
 * Shows the dashboard: it binds the layout, gets a MainViewModel and then either handles a
 * shutdown request from a notification or sets up the screen. A shutdown intent asks the view
 * model to stop the engine and finishes the whole task before any ad or listener is created.
 * Otherwise it may open the terms screen, loads the native ad and attaches press-scale effects
 * with tab listeners to the search and download icons. onResume requests the dashboard-button
 * interstitial whenever none is loaded yet.
 */
package com.belvodor.downloader.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.DataBindingUtil;

import com.belvodor.downloader.MyMainApplication;
import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.main.MainViewModel;

import app.ads.BannerSize;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdLoader;
import app.ui.press.PressScaleEffect;
import app.ads.loader.AdsConfigLoader;
import app.rating.PrefsHelper;
import app.databinding.TorrentHomeBinding;
import app.ui.listeners2.DashboardSearchClickListener;
import app.ui.listeners2.DashboardNavigationListener;
import app.ui.listeners2.DashboardDownloadClickListener;

public class DashboardActivity extends d.k.a.BaseActivity {

    public TorrentHomeBinding binding;
    public InterstitialAdManager adLoader;
    public MainViewModel viewModel;
    public int selectedTab = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (TorrentHomeBinding) DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        if (getIntent().getAction() != null && getIntent().getAction()
                .equals("com.belvodor.downloader.core.receiver.NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP")) {
            if (viewModel != null) {
                viewModel.requestStopEngine();
            }
            finishAffinity();
            return;
        }
        // On a first launch the terms screen comes over the dashboard until it is accepted.
        if ((Boolean) PrefsHelper.getPref("isFirstLaunch", true)) {
            // isFirstLaunch defaults to true, so a missing preference counts as a first launch;
            // the rest of onCreate still runs underneath the terms screen.
            startActivity(new Intent(this, TermsConditionActivity.class));
        }

        adLoader = new InterstitialAdManager(this);
        // Passes the dashboard native ad ids and show flag from AdsConfigLoader, a BIG size, one
        // 300dp layout for each of the two networks and the application's cached native ads.
        NativeAdLoader.showAdWithFallback(this, binding.nativeAdContainer, AdsConfigLoader.nativeDashboardGoogleId,
                AdsConfigLoader.nativeDashboardFacebookId, AdsConfigLoader.nativeDashboardShow, BannerSize.BIG, R.layout.ad_google_layout_300_dp,
                R.layout.ad_facebook_layout_300_dp, MyMainApplication.googleNativeAds, MyMainApplication.facebookNativeAds);

        // Both icons get the same setScaleFor(0, 0.87f). Each gets its own tab listener.
        PressScaleEffect searchEffect = PressScaleEffect.attach(binding.searchIcon);
        searchEffect.setScaleFor(0, 0.87f);
        DashboardSearchClickListener searchListener = new DashboardSearchClickListener(this);
        searchEffect.setClickListener(searchListener);

        PressScaleEffect downloadEffect = PressScaleEffect.attach(binding.downloadIcon);
        downloadEffect.setScaleFor(0, 0.87f);
        DashboardDownloadClickListener downloadListener = new DashboardDownloadClickListener(this);
        downloadEffect.setClickListener(downloadListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // adLoader is null only when onCreate left through the shutdown branch; the loaded check
        // keeps each resume from requesting another interstitial while one is ready.
        if (adLoader != null) {
            if (!adLoader.loaded) {
                adLoader.load(AdsConfigLoader.interstitialDashboardButtonShow, AdsConfigLoader.interstitialDashboardButtonGoogleId,
                        AdsConfigLoader.interstitialDashboardButtonFacebookId, false, new DashboardNavigationListener(this));
            }
        }
    }
}
