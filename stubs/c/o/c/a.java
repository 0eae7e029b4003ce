// Stand-in for androidx.fragment:fragment (not served here): BackStackRecord under its short name, the transaction FragmentManager.beginTransaction gives.
package c.o.c;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class a extends FragmentTransaction {
    public a(FragmentManager manager) {
        super(manager);
    }
}
