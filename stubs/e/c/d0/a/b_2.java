// Stand-in for RxJava 2's DisposableHelper under its shrunk name e.c.d0.a.b_2 (not served here under it): k = set, handed on to io.reactivex.internal.disposables.DisposableHelper.
package e.c.d0.a;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class b_2 {
    public static boolean k(AtomicReference<Disposable> field, Disposable d) {
        return DisposableHelper.set(field, d);
    }
}
