package com.google.android.play.core.tasks;

/** Stand-in for Play Core tasks (not served here): OnFailureListener. */
public interface OnFailureListener {
    /**
     * Play Core names this method onFailure.
     */
    void a(Exception e);
}
