/*
 * Shared listener for the ads SDK's initialization result. Its single instance only writes a debug
 * log on completion and does not inspect the status.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitCallback implements OnInitializationCompleteListener {

    public static final AdsInitCallback instance = new AdsInitCallback();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Log.d("TAG", "onInitializationComplete: ");
    }
}
