package e.a;

import java.util.Comparator;

/** Stand-in for gRPC's provider priority comparator, an anonymous class in the served grpc-api: orders providers by their priority. */
public final class y0<T> implements Comparator<T> {
    private final io.grpc.InternalServiceProviders.PriorityAccessor<T> accessor;

    public y0(io.grpc.InternalServiceProviders.PriorityAccessor<T> accessor) {
        this.accessor = accessor;
    }

    @Override
    public int compare(T first, T second) {
        return Integer.compare(accessor.getPriority(first), accessor.getPriority(second));
    }
}
