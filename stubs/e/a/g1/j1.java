package e.a.g1;

/** Stand-in for gRPC's LongCounter, as the counter stand-ins f2 and h_2 implement it (the served one needs add and value, which nothing calls). */
public interface j1 {
}
