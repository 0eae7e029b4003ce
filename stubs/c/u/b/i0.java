/* Stand-in for androidx.recyclerview:recyclerview-selection (not served here): SelectionTracker; a long press on a row starts a selection, a tap toggles rows while one exists, ranges, observers, and saving the keys to a Bundle. */
package c.u.b;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class i0<K> {
    private final String id;
    private final RecyclerView recyclerView;
    private final u<K> keyProvider;
    private final t<K> detailsLookup;
    private final j0<K> storage;
    private final h0<K> predicate;
    private final x<K> selection = new x<>();
    private final List<b_2<K>> observers = new ArrayList<>();
    private int anchor = -1;

    i0(String id, RecyclerView recyclerView, u<K> keyProvider, t<K> detailsLookup, j0<K> storage, h0<K> predicate) {
        this.id = id;
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        this.detailsLookup = detailsLookup;
        this.storage = storage;
        this.predicate = predicate;
        recyclerView.addOnItemTouchListener(new TouchHandler());
    }

    /** addObserver */
    public void a(b_2<K> observer) {
        observers.add(observer);
    }

    /** hasSelection */
    public boolean k() {
        return !selection.isEmpty();
    }

    /** getSelection */
    public x<K> j() {
        return selection;
    }

    /** isSelected */
    public boolean m(K key) {
        return key != null && selection.contains(key);
    }

    private boolean select(K key) {
        if (!change(key, true)) return false;
        notifyChanged();
        return true;
    }

    private boolean deselect(K key) {
        if (!change(key, false)) return false;
        notifyChanged();
        return true;
    }

    /** clearSelection */
    public boolean d() {
        if (selection.isEmpty()) return false;
        for (K key : new ArrayList<>(selection.keys)) change(key, false);
        anchor = -1;
        notifyChanged();
        return true;
    }

    /** copySelection */
    public void f(x<K> dest) {
        dest.keys.clear();
        dest.keys.addAll(selection.keys);
    }

    /** startRange: anchors a range at the position and selects it. */
    public void s(int position) {
        anchor = position;
        if (change(keyProvider.a(position), true)) notifyChanged();
    }

    /** extendRange: selects every row between the anchor and the position. */
    public void i(int position) {
        if (anchor < 0) anchor = position;
        boolean changed = false;
        for (int p = Math.min(anchor, position); p <= Math.max(anchor, position); p++) {
            changed |= change(keyProvider.a(p), true);
        }
        if (changed) notifyChanged();
    }

    /** onSaveInstanceState */
    public void p(Bundle state) {
        if (!selection.isEmpty()) state.putBundle(bundleKey(), storage.asBundle(selection));
    }

    /** onRestoreInstanceState */
    public void o(Bundle state) {
        Bundle saved = state == null ? null : state.getBundle(bundleKey());
        x<K> restored = saved == null ? null : storage.asSelection(saved);
        if (restored == null || restored.isEmpty()) return;
        for (K key : restored) change(key, true);
        for (b_2<K> observer : new ArrayList<>(observers)) observer.d();
    }

    private String bundleKey() {
        return "androidx.recyclerview.selection:" + id;
    }

    /** Sets one key's state and re-binds its row; false when nothing changed. */
    private boolean change(K key, boolean selected) {
        if (key == null || selection.contains(key) == selected || !predicate.canSetStateForKey(key, selected)) {
            return false;
        }
        if (selected) selection.keys.add(key);
        else selection.keys.remove(key);
        int position = keyProvider.b(key);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (position >= 0 && adapter != null && position < adapter.d()) adapter.g(position);
        return true;
    }

    private void notifyChanged() {
        for (b_2<K> observer : new ArrayList<>(observers)) observer.b();
    }

    /** Long press selects the row under it; a tap toggles it while a selection exists or in its hotspot. */
    private final class TouchHandler implements RecyclerView.OnItemTouchListener, GestureDetector.OnGestureListener {
        private final GestureDetector detector = new GestureDetector(recyclerView.getContext(), this);
        private boolean handled;

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) handled = false;
            detector.onTouchEvent(e);
            return handled;
        }

        private t.a<K> details(MotionEvent e) {
            t.a<K> details = detailsLookup.a(e);
            return details != null && details.a() >= 0 && details.b() != null ? details : null;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            t.a<K> details = details(e);
            if (details == null) return;
            handled = true;
            anchor = details.a();
            select(details.b());
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            t.a<K> details = details(e);
            if (details == null) return false;
            K key = details.b();
            if (k()) {
                if (m(key)) deselect(key);
                else select(key);
            } else if (details.d(e)) {
                anchor = details.a();
                select(key);
            } else {
                return false;
            }
            handled = true;
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
            return false;
        }
    }

    /** SelectionObserver: b() onSelectionChanged, d() onSelectionRestored. */
    public abstract static class b_2<K> {
        public void b() {
        }

        public void d() {
        }
    }

    /** Builder(id, list, key provider, details lookup, storage); b() sets the predicate, a() builds. */
    public static final class a<K> {
        private final String id;
        private final RecyclerView recyclerView;
        private final u<K> keyProvider;
        private final t<K> detailsLookup;
        private final j0<K> storage;
        private h0<K> predicate = new h0<>();

        public a(String id, RecyclerView recyclerView, u<K> keyProvider, t<K> detailsLookup, j0<K> storage) {
            this.id = id;
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
            this.storage = storage;
        }

        /** withSelectionPredicate */
        public a<K> b(h0<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        /** build */
        public i0<K> a() {
            return new i0<>(id, recyclerView, keyProvider, detailsLookup, storage, predicate);
        }
    }
}
