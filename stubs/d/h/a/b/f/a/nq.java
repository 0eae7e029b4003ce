package d.h.a.b.f.a;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Mobile Ads internals (not served here): the ad request builder's extras. */
public final class nq {
    private static final String CUSTOM_EVENT_ADAPTER = "com.google.android.gms.ads.mediation.customevent.CustomEventAdapter";

    /** Network extras bundles, keyed by adapter class name. */
    public final Bundle b = new Bundle();
    private final Map<Class<? extends NetworkExtras>, NetworkExtras> networkExtras = new HashMap<>();

    /** addNetworkExtras */
    public void a(NetworkExtras extras) {
        networkExtras.put(extras.getClass(), extras);
    }

    /** addCustomEventExtrasBundle */
    public void b(Class<? extends CustomEvent> adapterClass, Bundle extras) {
        if (b.getBundle(CUSTOM_EVENT_ADAPTER) == null) b.putBundle(CUSTOM_EVENT_ADAPTER, new Bundle());
        b.getBundle(CUSTOM_EVENT_ADAPTER).putBundle(adapterClass.getName(), extras);
    }
}
