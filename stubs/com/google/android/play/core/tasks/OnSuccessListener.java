package com.google.android.play.core.tasks;

/** Stand-in for Play Core tasks (not served here): OnSuccessListener; the result is the task's T. */
public interface OnSuccessListener<T> {
    void onSuccess(Object result);
}
