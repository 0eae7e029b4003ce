/*
 * A FragmentActivity that stores itself in the public context field once it is created.
 */
package d.k.a;

import android.content.Context;
import android.os.Bundle;

/**
 * Base activity of the dashboard: a fragment activity that keeps itself as its context.
 */
public class BaseActivity extends androidx.fragment.app.FragmentActivity {

    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so the field is still null in any code that runs before
        // that call returns.
        context = this;
    }
}
