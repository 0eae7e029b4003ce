package e.a;

import java.util.Comparator;

/** Stand-in for gRPC (not served here): orders providers by their priority. */
public final class y0<T> implements Comparator<T> {
    private final z0<T> accessor;

    public y0(z0<T> accessor) {
        this.accessor = accessor;
    }

    @Override
    public int compare(T first, T second) {
        return Integer.compare(accessor.b(first), accessor.b(second));
    }
}
