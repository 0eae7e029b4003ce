/*
 * Loads and shows one interstitial from Google, Facebook or both, chosen by a mode string. load
 * records the settings and starts the SDK requests. The listener objects then write loaded,
 * googleAd and facebookAd back into this instance, and show reads those fields to present an ad or
 * report an immediate close. load must run before show, since show switches on mode. Every branch
 * of show that finds no ad calls onAdClosed, which clears loaded and calls the caller's listener.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Random;

public class InterstitialAdManager {

    /**
     * Shared by all load listeners; in Any mode both SDK results write it, so it holds whichever
     * reported last. show itself never reads it.
     */
    public boolean loaded = false;
    public String mode;
    public String googleUnitId;
    public String facebookPlacementId;
    public Activity activity;
    /**
     * Set by the Google load callbacks on success and nulled on failure; show treats a non-null
     * value as ready.
     */
    public InterstitialAd googleAd;
    public com.facebook.ads.InterstitialAd facebookAd;
    public AdClosedListener listener;
    public boolean reloadOnDismiss;

    public InterstitialAdManager(Activity context){
        this.activity= context;
    }

    public void load(String mode, String googleUnitId, String facebookPlacementId, boolean reloadOnDismiss, AdClosedListener listener){
        this.mode = mode;
        this.googleUnitId = googleUnitId;
        this.facebookPlacementId = facebookPlacementId;
        this.listener = listener;
        this.reloadOnDismiss = reloadOnDismiss;


        // An unknown mode string matches no case and starts no load; show then closes at once
        // through its default branch.
        switch (mode){
            case "Facebook":
                loadFacebookAd();
                break;

            case "Google":
                loadGoogleAd();
                break;

            case "Any":
                // Any starts both loads at once, each into its own ad field, and show later picks
                // one at random.
                loadGoogleAd();
                loadFacebookAd();
                break;

            case "Facebook_Fail_Google":
                // Facebook first: its FacebookFallbackListener starts a Google load only if
                // Facebook reports an error.
                facebookAd = new com.facebook.ads.InterstitialAd(activity, this.facebookPlacementId);
                com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig config= facebookAd.buildLoadAdConfig()
                        .withAdListener(new FacebookFallbackListener(this))
                        .build();
                facebookAd.loadAd(config);
                break;

            case "Google_Fail_Facebook":
                // Google first: GoogleLoadFallbackCallback builds and loads a Facebook ad only if
                // the Google load fails.
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAdLoadCallback interstitialAdLoadCallback= new GoogleLoadFallbackCallback(this);
                InterstitialAd.load(activity, this.googleUnitId, adRequest, interstitialAdLoadCallback);
                break;
        }
    }

    public void loadFacebookAd(){
        // Each call replaces facebookAd with a new object, so any previous ad is no longer
        // reachable from here.
        facebookAd = new com.facebook.ads.InterstitialAd(this.activity, this.facebookPlacementId);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Loaded ");
                loaded = true;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Failed to load "+adError);
                loaded = false;
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if(reloadOnDismiss){
                    // The reload is requested on the same ad object before the close is reported
                    // to the caller.
                    facebookAd.loadAd();
                }

                onAdClosed();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The anonymous listener is attached through the load config, which is how the callbacks
        // above reach this instance.
        com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig config= facebookAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();
        facebookAd.loadAd(config);
    }

    /**
     * Each load gets a new GoogleAdLoadCallback. Its dismiss callback clears googleAd and, with
     * reloadOnDismiss, calls this method again.
     */
    public final void loadGoogleAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback interstitialAdLoadCallback = new GoogleAdLoadCallback(this);
        InterstitialAd.load(activity, googleUnitId, adRequest, interstitialAdLoadCallback);
    }

    public void onAdClosed() {
        // Resets loaded before notifying, so the listener sees the manager as empty; listener must
        // be non-null, since it is called without a check.
        loaded = false;
        listener.onClosed();
    }

    public interface AdClosedListener {
        void onClosed();
    }

    public void show(){
        // mode must have been set by load first; a switch on a null String throws
        // NullPointerException.
        switch (mode){
            case "Facebook":
                // Facebook readiness needs both an object and isAdLoaded, since facebookAd is
                // created before its load finishes.
                if (facebookAd != null && facebookAd.isAdLoaded()) {
                    facebookAd.show();
                }else {
                    onAdClosed();
                }
                break;

            case "Google":
                if(googleAd != null) {
                    googleAd.show(activity);
                } else {
                    onAdClosed();
                }
                break;

            case "Any":
                // Picks Google on an even draw, Facebook otherwise
                int random= new Random().nextInt(99) + 1;
                if(random % 2 == 0){
                    if(googleAd != null) {
                        googleAd.show(activity);
                    } else {
                        onAdClosed();
                    }
                }else{
                    if (facebookAd != null && facebookAd.isAdLoaded()) {
                        facebookAd.show();
                    }else {
                        onAdClosed();
                    }
                }
                break;

                case "Facebook_Fail_Google":
                // In this mode googleAd is filled by the Google load that FacebookFallbackListener
                // starts after a Facebook error.
                if (facebookAd != null && facebookAd.isAdLoaded()) {
                    facebookAd.show();
                }else {
                    if(googleAd != null) {
                        googleAd.show(activity);
                    } else {
                        onAdClosed();
                    }
                }
                break;

            case "Google_Fail_Facebook":
                // The reverse order: a loaded Google ad wins, and the Facebook ad built by
                // GoogleLoadFallbackCallback after a Google failure is the backup.
                if(googleAd != null) {
                    googleAd.show(activity);
                } else {
                    if (facebookAd != null && facebookAd.isAdLoaded()) {
                        facebookAd.show();
                    }else {
                        onAdClosed();
                    }
                }
                break;


            default:
                onAdClosed();
                break;
        }
    }

    // Load callback used by loadGoogleAd(); keeps the owning manager for its dismiss callback
    static final class GoogleAdLoadCallback extends InterstitialAdLoadCallback {
        final InterstitialAdManager manager;

        GoogleAdLoadCallback(InterstitialAdManager manager) {
            this.manager = manager;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Failed to load "+loadAdError);
            manager.loaded = false;
            // Clears googleAd so show sees no Google ad; nothing here retries or falls back.
            manager.googleAd = null;
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            super.onAdLoaded(interstitialAd);
            Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Loaded");
            manager.loaded = true;
            manager.googleAd = interstitialAd;
            // This callback is passed so the dismiss callback can reach manager.
            manager.googleAd.setFullScreenContentCallback(new GoogleAdDismissCallback(this));
        }
    }
}
