package com.google.android.play.core.tasks;

/** Stand-in for Play Core tasks (not served here): Task, with listeners run on the main looper. */
public class Task<T> extends com.google.android.gms.tasks.Task<T> {
    /** addOnFailureListener, in the Play services listener type. */
    public Task<T> d(com.google.android.gms.tasks.OnFailureListener listener) {
        return addOnFailureListener(listener::a);
    }

    /** addOnSuccessListener */
    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        whenComplete(() -> {
            if (isSuccessful()) listener.onSuccess(getResult());
        });
        return this;
    }

    /** addOnFailureListener */
    public Task<T> addOnFailureListener(OnFailureListener listener) {
        whenComplete(() -> {
            if (!isSuccessful()) listener.a(getException());
        });
        return this;
    }
}
