/*
 * Chainable builder whose methods each return this. zzd stores the query string in b, and zzb puts
 * the Bundle into a.b under the adapter class's fully qualified name. zza and zzc pass their
 * arguments to the object in a.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import d.h.a.b.f.a.nq;

public final class zzc {
    public String b;
    public final nq a = new nq();

    public final zzc zza(NetworkExtras handle) {
        a.a(handle);
        return this;
    }

    public final zzc zzb(Class<? extends MediationAdapter> adapterClass, Bundle data) {
        a.b.putBundle(adapterClass.getName(), data);
        return this;
    }

    public final zzc zzc(Class<? extends CustomEvent> adapterClass, Bundle data) {
        a.b(adapterClass, data);
        return this;
    }

    /**
     * A later call replaces the stored query, and null or empty input is stored without any check.
     */
    public final zzc zzd(String query) {
        this.b = query;
        return this;
    }
}
