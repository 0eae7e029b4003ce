package d.h.a.b.j;

/** Stand-in for Google Play services Tasks (not served here): OnCompleteListener. */
public interface e_2<TResult> {
    void a(j<TResult> task);
}
