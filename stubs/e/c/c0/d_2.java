// Stand-in for RxJava 2's Function under its shrunk name e.c.c0.d_2 (not served here under it): a(T) is apply(T) of the real io.reactivex.functions.Function.
package e.c.c0;

public interface d_2<T, R> extends io.reactivex.functions.Function<T, R> {
    R a(T t) throws Exception;

    @Override
    default R apply(T t) throws Exception {
        return a(t);
    }
}
