// Stand-in for Volley's VolleyError under its shrunk name d.c.b.u (not served here under it): a failed request (an HTTP status outside 2xx, or the cause); com.android.volley.VolleyError extends it.
package d.c.b;

import com.android.volley.NetworkResponse;

public class u extends Exception {
    public u(Throwable cause) {
        super(cause);
    }

    public u(NetworkResponse response) {
        super("HTTP " + response.statusCode);
    }
}
