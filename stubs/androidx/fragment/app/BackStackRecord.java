// Stand-in for androidx.fragment:fragment (not served here): BackStackRecord, the transaction FragmentManager.beginTransaction gives.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    public BackStackRecord(FragmentManager manager) {
        super(manager);
    }
}
