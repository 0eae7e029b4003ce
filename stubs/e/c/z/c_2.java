// Stand-in for RxJava 2's Disposable under its shrunk name e.c.z.c_2 (not served here under it): the real io.reactivex.disposables.Disposable.
package e.c.z;

import io.reactivex.disposables.Disposable;

public interface c_2 extends Disposable {
    /** Views a real Disposable (such as the one a real subscribe returns) as this type. */
    static c_2 a(final Disposable d) {
        return d instanceof c_2 ? (c_2) d : new Of(d);
    }

    /** A c_2 that hands dispose and isDisposed on to a real Disposable. */
    class Of implements c_2 {
        private final Disposable d;

        Of(Disposable d) {
            this.d = d;
        }

        @Override
        public void dispose() {
            d.dispose();
        }

        @Override
        public boolean isDisposed() {
            return d.isDisposed();
        }
    }
}
