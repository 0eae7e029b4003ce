// Stand-in for androidx.fragment:fragment (not served here): a list of add/replace/remove steps, run at once on commit; kept on the back stack when asked.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class FragmentTransaction {
    private static final int ADD = 1, REPLACE = 2, REMOVE = 3;

    /** Transition. */
    public int f;
    /** Add to the back stack. */
    public boolean g;
    /** Allowed on the back stack. */
    public boolean h = true;
    /** Back stack name. */
    public String i;

    private final FragmentManager manager;
    private final ArrayList<Object[]> ops = new ArrayList<>();
    private final ArrayList<Fragment> replaced = new ArrayList<>();
    private boolean committed;

    protected FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** Adds an op: cmd 1 add, 2 replace, 3 remove. */
    public void g(int containerId, Fragment fragment, String tag, int cmd) {
        if (tag != null) fragment.I = tag;
        if (containerId != 0) fragment.containerId = containerId;
        ops.add(new Object[]{cmd, fragment});
    }

    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        g(containerId, fragment, tag, ADD);
        return this;
    }

    public FragmentTransaction add(ViewGroup container, Fragment fragment, String tag) {
        fragment.container = container;
        return add(container.getId(), fragment, tag);
    }

    public FragmentTransaction i(int containerId, Fragment fragment) {
        return replace(containerId, fragment, null);
    }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        g(containerId, fragment, tag, REPLACE);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Object[]{REMOVE, fragment});
        return this;
    }

    /**
     * The ops run at once on the calling thread, unlike AndroidX, where commit only schedules the
     * transaction on the main thread; nor is a commit after the state was saved rejected, where
     * AndroidX throws IllegalStateException.
     */
    public int l() {
        if (committed) throw new IllegalStateException("commit already called");
        committed = true;
        for (Object[] op : ops) {
            Fragment fr = (Fragment) op[1];
            int cmd = (Integer) op[0];
            if (cmd == REMOVE) {
                manager.removeFragment(fr);
                continue;
            }
            if (cmd == REPLACE) {
                for (Fragment old : new ArrayList<>(manager.added)) {
                    if (old != fr && old.containerId == fr.containerId) {
                        replaced.add(old);
                        manager.removeFragment(old);
                    }
                }
            }
            manager.addFragment(fr);
        }
        if (g) manager.backStack.add(this);
        return g ? manager.backStack.size() - 1 : -1;
    }

    public int commit() {
        return l();
    }

    void undo() {
        for (int k = ops.size() - 1; k >= 0; k--) {
            Fragment fr = (Fragment) ops.get(k)[1];
            if ((Integer) ops.get(k)[0] == REMOVE) manager.addFragment(fr);
            else manager.removeFragment(fr);
        }
        for (Fragment old : replaced) manager.addFragment(old);
    }
}
