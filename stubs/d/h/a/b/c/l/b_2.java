package d.h.a.b.c.l;

/** Stand-in for Google Play services (not served here): BiConsumer. */
public interface b_2<T, U> {
    void a(T t, U u);
}
