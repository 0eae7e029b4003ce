// Stand-in for com.takisoft.preferencex.PreferenceManagerFix (not served here) under its short name: a preference manager built on a themed context.
package c.t;

import android.content.Context;

public class l extends k {
    public l(Context context) {
        super(context);
    }
}
