package e.a.g1;

import java.util.Map;

/** Stand-in for gRPC (not served here): LbConfig, a load-balancing policy name and its raw config. */
public final class m2 {
    public final String a;
    public final Map<String, ?> b;

    public m2(String policyName, Map<String, ?> rawConfigValue) {
        this.a = policyName;
        this.b = rawConfigValue;
    }
}
