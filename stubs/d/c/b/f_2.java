// Stand-in for Volley's DefaultRetryPolicy under its shrunk name d.c.b.f_2 (not served here under it): com.android.volley.DefaultRetryPolicy.
package d.c.b;

import com.android.volley.DefaultRetryPolicy;

public class f_2 extends DefaultRetryPolicy {
    public f_2(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
