package d.h.a.b.j;

/** Stand-in for Google Play services Tasks (not served here): OnFailureListener. */
public interface f_2 {
    void a(Exception e);
}
