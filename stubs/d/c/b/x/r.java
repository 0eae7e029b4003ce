// Stand-in for Volley's Volley under its shrunk name d.c.b.x.r (not served here under it): a = newRequestQueue, giving the short queue.
package d.c.b.x;

import android.content.Context;

import com.android.volley.toolbox.Volley;

public class r extends Volley {
    public static d.c.b.p a(Context context) {
        return new d.c.b.p();
    }
}
