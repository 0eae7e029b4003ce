// Stand-in for Volley's VolleyError under its shrunk name d.c.b.u (not served here under it): a failed request, with the HTTP reply when there was one; com.android.volley.VolleyError extends it.
package d.c.b;

import com.android.volley.NetworkResponse;

public class u extends Exception {
    public final NetworkResponse networkResponse;

    public u(String message) {
        super(message);
        networkResponse = null;
    }

    public u(Throwable cause) {
        super(cause);
        networkResponse = null;
    }

    public u(NetworkResponse response) {
        super("HTTP " + response.statusCode);
        networkResponse = response;
    }
}
