package com.google.android.gms.tasks;

/** Stand-in for Google Play services Tasks (not served here): OnCompleteListener. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
