// Stand-in for RxJava 2's RxJavaPlugins under its shrunk name e.c.e0.a (not served here under it): n = onError.
package e.c.e0;

import io.reactivex.plugins.RxJavaPlugins;

public final class a {
    public static void n(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
