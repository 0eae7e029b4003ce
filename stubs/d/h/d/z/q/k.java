package d.h.d.z.q;

import org.json.JSONObject;

/** Stand-in for Firebase Remote Config (not served here): ConfigContainer, a set of parameter values. */
public class k {
    /** Parameter name to string value. */
    public final JSONObject b;

    public k(JSONObject configs) {
        this.b = configs;
    }
}
