package e.a;

/** Stand-in for gRPC (not served here): ServiceProviders.PriorityAccessor. */
public interface z0<T> {
    /** isAvailable */
    boolean a(T provider);

    /** getPriority */
    int b(T provider);
}
