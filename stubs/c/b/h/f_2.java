// Stand-in for androidx.appcompat (not served here): SupportMenuInflater under its short name, the framework MenuInflater.
package c.b.h;

import android.content.Context;
import android.view.MenuInflater;

public class f_2 extends MenuInflater {
    public f_2(Context context) {
        super(context);
    }
}
