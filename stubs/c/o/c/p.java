// Stand-in for androidx.fragment:fragment (not served here): FragmentActivity under its short name.
package c.o.c;

import androidx.fragment.app.FragmentActivity;

public class p extends FragmentActivity {
}
