// Stand-in for androidx.fragment:fragment (not served here): holds an activity's (or a fragment's child) fragments, runs their transactions at once and moves them with its host's state.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity host;
    final Fragment parent;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    private final FragmentFactory factory = new FragmentFactory();
    int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
    }

    /**
     * Only added fragments are searched, unlike AndroidX, which also finds fragments that are
     * still active though not added, such as ones removed onto the back stack.
     */
    public Fragment findFragmentByTag(String tag) {
        if (tag == null) return null;
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag.equals(added.get(i).I)) return added.get(i);
        }
        return null;
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment f = added.get(i);
            if (f.containerId == id && id != 0) return f;
        }
        return null;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    public FragmentFactory getFragmentFactory() {
        return factory;
    }

    public boolean popBackStackImmediate() {
        if (backStack.isEmpty()) return false;
        backStack.remove(backStack.size() - 1).undo();
        return true;
    }

    ViewGroup findContainer(Fragment f) {
        if (f.container != null) return f.container;
        if (f.containerId == 0) return null;
        View v = null;
        if (parent != null && parent.Q != null) v = parent.Q.findViewById(f.containerId);
        if (v == null && host != null) v = host.findViewById(f.containerId);
        if (v == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.containerId)
                    + " for fragment " + f);
        }
        return (ViewGroup) v;
    }

    void addFragment(Fragment f) {
        if (!added.contains(f)) added.add(f);
        f.moveTo(state, this);
    }

    void removeFragment(Fragment f) {
        added.remove(f);
        f.moveTo(Fragment.INITIALIZING, this);
    }

    void moveAll(int newState) {
        state = newState;
        for (Fragment f : new ArrayList<>(added)) {
            if (added.contains(f)) f.moveTo(newState, this);
        }
    }

    /**
     * Only the added fragments are written, with no back stack, unlike AndroidX, which also saves
     * and restores back stack entries.
     */
    Bundle saveState() {
        Bundle all = new Bundle();
        int n = 0;
        for (Fragment f : new ArrayList<>(added)) {
            if (f.state < Fragment.CREATED) continue;
            Bundle b = new Bundle();
            b.putString("class", f.getClass().getName());
            b.putString("tag", f.I);
            b.putInt("id", f.containerId);
            b.putBundle("args", f.q);
            Bundle state = new Bundle();
            f.onSaveInstanceState(state);
            if (f.child != null) state.putBundle("androidx.fragment.child", f.child.saveState());
            b.putBundle("state", state);
            all.putBundle(String.valueOf(n++), b);
        }
        return all;
    }

    void restoreState(Bundle all) {
        for (int n = 0; all != null && all.containsKey(String.valueOf(n)); n++) {
            Bundle b = all.getBundle(String.valueOf(n));
            Fragment f = factory.instantiate(host.getClassLoader(), b.getString("class"));
            f.q = b.getBundle("args");
            f.I = b.getString("tag");
            f.containerId = b.getInt("id");
            f.savedState = b.getBundle("state");
            added.add(f);
        }
    }

    boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean show = false;
        for (Fragment f : new ArrayList<>(added)) {
            if (f.state >= Fragment.CREATED && f.menuVisible) {
                if (f.hasMenu) {
                    f.onCreateOptionsMenu(menu, inflater);
                    show = true;
                }
                if (f.child != null) show |= f.child.dispatchCreateOptionsMenu(menu, inflater);
            }
        }
        return show;
    }

    boolean dispatchOptionsItemSelected(MenuItem item) {
        for (Fragment f : new ArrayList<>(added)) {
            if (f.state >= Fragment.CREATED && f.menuVisible) {
                if (f.hasMenu && f.onOptionsItemSelected(item)) return true;
                if (f.child != null && f.child.dispatchOptionsItemSelected(item)) return true;
            }
        }
        return false;
    }
}
