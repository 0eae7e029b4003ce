/*
 * Runs the splash screen: it keeps the window in sticky immersive mode, checks the network,
 * fetches and activates Firebase Remote Config, loads native and interstitial ads, and decides
 * whether to show an update dialog. onCreate starts the chain through checkInternetConnection,
 * which either shows a blocking no-internet dialog or goes on to fetchRemoteConfig. The fetch
 * result is handed to listener classes that receive this activity and a skipLogin flag.
 * checkForUpdate reads a stored "update" JSON preference and compares its version against 8, so
 * the update dialog or the ready path depends on that stored value.
 */
package com.belvodor.downloader.ui.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.belvodor.downloader.MyMainApplication;
import com.belvodor.downloader.R;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import app.ui.press.PressScaleEffect;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdLoader;
import app.ads.loader.AdsConfigLoader;
import app.torrents.core.utils.common.TorrentUtils;
import app.ui.listeners2.SystemUiVisibilityListener;
import app.ui.listeners2.SplashBooleanNoopCallback;
import app.ui.listeners2.RemoteConfigFetchListener;
import app.ui.listeners2.SplashToDashboardListener;
import app.ui.listeners2.SplashStartClickListener;
import app.ui.listeners2.SplashDelayedDismissListener;
import app.ui.listeners2.SplashFailureListener;
import app.rating.AppUpdateChecker;
import app.rating.PrefsHelper;
import app.rating.UpdateDialogRunnable;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;

    public FirebaseRemoteConfig remoteConfig;
    public SpinKitView spinner;
    public LinearLayout startButtonLayout;
    public boolean isSetupDone;
    /**
     * Hides both the status and navigation bars and lays content out behind them; the sticky
     * immersive bit lets a swipe reveal the bars briefly before they hide again.
     */
    private static final int defaultFlag =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
            View.SYSTEM_UI_FLAG_FULLSCREEN |
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    public AppUpdateChecker updateManager;
    public InterstitialAdManager adLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flags are set before setContentView, and the listener receives the same decor view
        // so it can act on visibility changes.
        getWindow().getDecorView().setSystemUiVisibility(defaultFlag);
        View rootView = getWindow().getDecorView();
        rootView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(rootView));

        setContentView(R.layout.activity_splash);

        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID")).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        spinner = findViewById(R.id.spinKit);
        startButtonLayout = findViewById(R.id.buttonStart);

        updateManager = new AppUpdateChecker();
        // The network check, and through it the config fetch, starts before the start button's
        // click listener is attached below.
        checkInternetConnection();

        // Press animation on the start button, scaled down to 87% while pressed
        PressScaleEffect pressScaleEffect = PressScaleEffect.attach(startButtonLayout);
                pressScaleEffect.setScaleFor(0, 0.87f);
        SplashStartClickListener startClickListener = new SplashStartClickListener(this);
        pressScaleEffect.setClickListener(startClickListener);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Showing a dialog takes window focus, so the immersive flags are set again each time
            // focus comes back.
            getWindow().getDecorView().setSystemUiVisibility(defaultFlag);
        }
    }
    /**
     * Returns false and shows a non-cancelable dialog when no network is available; its Try Again
     * button is the only control wired here. Otherwise it starts a config fetch with skipLogin
     * false and returns true.
     */
    public final boolean checkInternetConnection()
    {
        if (!TorrentUtils.isNetworkAvailable(this)) {
            Dialog dialog = new Dialog(this);
                   dialog.setCancelable(false);
                   dialog.setContentView(R.layout.dialog_no_internet);
                   dialog.findViewById(R.id.buttonTryAgain).setOnClickListener(new SplashDelayedDismissListener(this, dialog));
                   dialog.show();
            return false;
        }
        else {
            fetchRemoteConfig(false);
        }

        return true;
    }

  public final void fetchRemoteConfig(boolean skipLogin) {

        // checkNotDeleted throws if the default FirebaseApp was deleted, so nothing below runs on
        // a dead instance.
        FirebaseApp firebase = FirebaseApp.getInstance();
        firebase.checkNotDeleted();
        remoteConfig = firebase.componentRuntime.get(RemoteConfigComponent.class).getDefault();

        // Minimum fetch interval of 0 so the config is always fetched fresh
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.minimumFetchIntervalInSeconds = 0L;
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(settingsBuilder, null);

        // Apply the settings on the config's own executor
        FirebaseRemoteConfig config = remoteConfig;
        Tasks.call(config.executor, new d.h.d.z.a(config, configSettings));

        // Both listeners are registered with this activity, so the Tasks API drops them when the
        // activity stops. Each receives skipLogin, letting the success and failure paths branch on
        // it.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new RemoteConfigFetchListener(this ,  skipLogin)).addOnFailureListener(this, new SplashFailureListener(this, skipLogin));
    }

    public void checkForUpdate()
    {


        // Both native ad loads store into lists held on the application class and pass a callback
        // that acts on nothing, so neither one blocks the splash flow.
        NativeAdLoader.loadGoogleNativeAd(this, AdsConfigLoader.nativeDashboardGoogleId, MyMainApplication.googleNativeAds, SplashBooleanNoopCallback.INSTANCE);
        NativeAdLoader.loadFacebookNativeAd(this, AdsConfigLoader.nativeDashboardFacebookId, MyMainApplication.facebookNativeAds, SplashBooleanNoopCallback.INSTANCE);
        adLoader = new InterstitialAdManager(this);
        // The interstitial is loaded with the splash show setting and IDs from AdsConfigLoader;
        // the listener holds this activity to go on to the dashboard.
        this.adLoader.load(AdsConfigLoader.interstitialSplashShow, AdsConfigLoader.interstitialSplashGoogleId, AdsConfigLoader.interstitialSplashFacebookId, false, new SplashToDashboardListener(this));

        updateManager.activity = this;
        try {
            // Any JSONException, whether from a malformed stored string or a missing "version",
            // "update_message" or "redirect_link" key, goes to the catch block below, which takes
            // the same path as no update.
            String response = (String) PrefsHelper.getPref("update", "");
            JSONObject jsonObject = new JSONObject(response);
            int versionCode = jsonObject.getInt("version");
            updateManager.description = jsonObject.getString("update_message");
            updateManager.url = jsonObject.getString("redirect_link");

            Log.i("UpdateApp", "showUpdateAppDialog:  " + versionCode);
            // 8 is the installed version code
            if (8 < versionCode) {
                Log.i("UpdateApp", "showUpdateAppDialog: Condition In ");

                runOnUiThread(new UpdateDialogRunnable(updateManager, this));

            } else {

                Log.i("UpdateApp", "showUpdateAppDialog: Condition In Redirect");

                AppUpdateChecker.setSplashReady(this, false);
            }

        } catch (JSONException jsonException) {

            jsonException.printStackTrace();
            Log.i("UpdateApp", "showUpdateAppDialog: Catch Exception " + jsonException.getLocalizedMessage());

            AppUpdateChecker.setSplashReady(this, false);
        }

    }




}
