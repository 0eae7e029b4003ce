/* Stand-in for androidx.recyclerview:recyclerview-selection (not served here): SelectionTracker; a long press on a row starts a selection, a tap toggles rows while one exists, ranges, observers, and saving the keys to a Bundle. */
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectionTracker<K> {
    private final String id;
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final ItemDetailsLookup<K> detailsLookup;
    private final StorageStrategy<K> storage;
    private final SelectionPredicate<K> predicate;
    private final Selection<K> selection = new Selection<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();
    private int anchor = -1;

    SelectionTracker(String id, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider, ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage, SelectionPredicate<K> predicate) {
        this.id = id;
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        this.detailsLookup = detailsLookup;
        this.storage = storage;
        this.predicate = predicate;
        recyclerView.addOnItemTouchListener(new TouchHandler());
    }

    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    public Selection<K> getSelection() {
        return selection;
    }

    public boolean isSelected(K key) {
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

    public boolean clearSelection() {
        if (selection.isEmpty()) return false;
        for (K key : new ArrayList<>(selection.keys)) change(key, false);
        anchor = -1;
        notifyChanged();
        return true;
    }

    public void copySelection(MutableSelection<K> dest) {
        dest.keys.clear();
        dest.keys.addAll(selection.keys);
    }

    /** Anchors a range at the position and selects it. */
    public void anchorRange(int position) {
        anchor = position;
        if (change(keyProvider.getKey(position), true)) notifyChanged();
    }

    /** Selects every row between the anchor and the position. */
    public void extendRange(int position) {
        // With no anchor, the position becomes the anchor here, whereas the library ignores an
        // extend when no range has been started.
        if (anchor < 0) anchor = position;
        boolean changed = false;
        // Rows are only added, never removed, so shrinking a range leaves the earlier rows
        // selected; the library deselects rows that fall outside the revised range.
        for (int p = Math.min(anchor, position); p <= Math.max(anchor, position); p++) {
            changed |= change(keyProvider.getKey(p), true);
        }
        if (changed) notifyChanged();
    }

    public void onSaveInstanceState(Bundle state) {
        if (!selection.isEmpty()) state.putBundle(bundleKey(), storage.asBundle(selection));
    }

    public void onRestoreInstanceState(Bundle state) {
        Bundle saved = state == null ? null : state.getBundle(bundleKey());
        Selection<K> restored = saved == null ? null : storage.asSelection(saved);
        if (restored == null || restored.isEmpty()) return;
        for (K key : restored) change(key, true);
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) observer.onSelectionRestored();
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
        int position = keyProvider.getPosition(key);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (position >= 0 && adapter != null && position < adapter.d()) adapter.g(position);
        return true;
    }

    private void notifyChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) observer.onSelectionChanged();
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

        private ItemDetailsLookup.ItemDetails<K> details(MotionEvent e) {
            ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
            return details != null && details.getPosition() >= 0 && details.getSelectionKey() != null ? details : null;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            ItemDetailsLookup.ItemDetails<K> details = details(e);
            if (details == null) return;
            handled = true;
            anchor = details.getPosition();
            // Only the pressed row is selected; the library also lets the finger drag across rows
            // after a long press to select them.
            select(details.getSelectionKey());
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            ItemDetailsLookup.ItemDetails<K> details = details(e);
            if (details == null) return false;
            K key = details.getSelectionKey();
            if (hasSelection()) {
                if (isSelected(key)) deselect(key);
                else select(key);
            } else if (details.inSelectionHotspot(e)) {
                anchor = details.getPosition();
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

    /**
     * Only these two callbacks exist here; the library's observer is also told of each key's state
     * change and of a cleared selection.
     */
    public abstract static class SelectionObserver<K> {
        public void onSelectionChanged() {
        }

        public void onSelectionRestored() {
        }
    }

    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);
    }

    public static final class Builder<K> {
        private final String id;
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private final StorageStrategy<K> storage;
        private SelectionPredicate<K> predicate = SelectionPredicates.createSelectAnything();

        public Builder(String id, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider, ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.id = id;
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
            this.storage = storage;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(id, recyclerView, keyProvider, detailsLookup, storage, predicate);
        }
    }
}
