// Stand-in for RxJava 2's Predicate under its shrunk name e.c.c0.e_2 (not served here under it): a(T) is test(T) of the real io.reactivex.functions.Predicate.
package e.c.c0;

public interface e_2<T> extends io.reactivex.functions.Predicate<T> {
    boolean a(T t) throws Exception;

    @Override
    default boolean test(T t) throws Exception {
        return a(t);
    }
}
