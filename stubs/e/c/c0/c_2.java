// Stand-in for RxJava 2's Consumer under its shrunk name e.c.c0.c_2 (not served here under it): d(T) is accept(T) of the real io.reactivex.functions.Consumer.
package e.c.c0;

public interface c_2<T> extends io.reactivex.functions.Consumer<T> {
    void d(T t) throws Exception;

    @Override
    default void accept(T t) throws Exception {
        d(t);
    }
}
