package d.h.a.d.a.h;

/** Stand-in for Play Core tasks (not served here): OnSuccessListener; the result is the task's T. */
public interface a<T> {
    void onSuccess(Object result);
}
