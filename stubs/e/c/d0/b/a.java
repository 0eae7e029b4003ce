// Stand-in for RxJava 2's Functions under its shrunk name e.c.d0.b.a (not served here under it): the real io.reactivex.internal.functions.Functions constants.
package e.c.d0.b;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class a {
    public static final Runnable b = Functions.EMPTY_RUNNABLE;
    public static final Action c = Functions.EMPTY_ACTION;
    public static final Consumer<Object> d_4 = Functions.emptyConsumer();
    public static final Consumer<Throwable> e_4 = Functions.ON_ERROR_MISSING;
}
