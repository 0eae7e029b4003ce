// Stand-in for Volley's Response under its shrunk name d.c.b.q (not served here under it): b_2 = Listener (a = onResponse), a = ErrorListener (a = onErrorResponse).
package d.c.b;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class q<T> extends Response<T> {
    public interface b_2<T> extends Response.Listener<T> {
        void a(T response);

        @Override
        default void onResponse(T response) {
            a(response);
        }
    }

    public interface a extends Response.ErrorListener {
        void a(u error);

        @Override
        default void onErrorResponse(VolleyError error) {
            a(error);
        }
    }
}
