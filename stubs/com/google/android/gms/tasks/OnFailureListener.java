package com.google.android.gms.tasks;

/** Stand-in for Google Play services Tasks (not served here): OnFailureListener (its method a, as Play Core's listener spells it). */
public interface OnFailureListener {
    void a(Exception e);
}
