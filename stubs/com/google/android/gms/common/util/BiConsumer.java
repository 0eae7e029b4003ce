package com.google.android.gms.common.util;

/** Stand-in for Google Play services (not served here): BiConsumer. */
public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
