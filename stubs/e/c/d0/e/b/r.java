// Stand-in for RxJava 2's FlowableInternalHelper.RequestMax under its shrunk name e.c.d0.e.b.r (not served here under it): INSTANCE requests Long.MAX_VALUE on subscribe.
package e.c.d0.e.b;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import org.reactivestreams.Subscription;

public final class r {
    public static final Consumer<Subscription> INSTANCE = FlowableInternalHelper.RequestMax.INSTANCE;
}
