package d.h.a.d.a.h;

/** Stand-in for Play Core tasks (not served here): Task, with listeners run on the main looper. */
public class e<T> extends com.google.android.gms.tasks.Task<T> {
    /** addOnFailureListener, in the Play services listener type. */
    public e<T> d(com.google.android.gms.tasks.OnFailureListener listener) {
        return b(listener::a);
    }

    /** addOnSuccessListener */
    public e<T> a(a<T> listener) {
        whenComplete(() -> {
            if (isSuccessful()) listener.onSuccess(getResult());
        });
        return this;
    }

    /** addOnFailureListener */
    public e<T> b(b_2 listener) {
        whenComplete(() -> {
            if (!isSuccessful()) listener.a(getException());
        });
        return this;
    }
}
