// Stand-in for RxJava 2's CompletableEmitter under its shrunk name e.c.c_2 (not served here under it): the real emitter plus i() = isDisposed().
package e.c;

import io.reactivex.CompletableEmitter;

public interface c_2 extends CompletableEmitter {
    default boolean i() {
        return isDisposed();
    }
}
