package d.h.a.d.a.h;

/** Stand-in for Play Core tasks (not served here): Task, with listeners run on the main looper. */
public class e<T> extends d.h.a.b.j.j<T> {
    /** addOnFailureListener, in the Play services listener type. */
    public e<T> d(d.h.a.b.j.f_2 listener) {
        return b(listener::a);
    }

    /** addOnSuccessListener */
    public e<T> a(a<T> listener) {
        whenComplete(() -> {
            if (p()) listener.onSuccess(getResult());
        });
        return this;
    }

    /** addOnFailureListener */
    public e<T> b(b_2 listener) {
        whenComplete(() -> {
            if (!p()) listener.a(getException());
        });
        return this;
    }
}
