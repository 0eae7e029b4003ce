package d.h.a.d.a.h;

/** Stand-in for Play Core tasks (not served here): OnFailureListener. */
public interface b_2 {
    void a(Exception e);
}
