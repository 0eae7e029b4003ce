/* Stand-in for androidx.recyclerview:recyclerview (not served here): ListAdapter; submitList takes the new list at once and notifies the rows that the item callback finds changed. */
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> callback;
    private List<T> current = Collections.emptyList();

    protected ListAdapter(DiffUtil.ItemCallback<T> callback) {
        this.callback = callback;
    }

    public List<T> getCurrentList() {
        return current;
    }

    public void submitList(List<T> list) {
        List<T> old = current;
        current = list == null ? Collections.<T>emptyList() : Collections.unmodifiableList(new ArrayList<>(list));
        // A size change rebinds everything through b(), where the library diffs on a background
        // thread and reports inserts, removes and moves.
        if (old.size() != current.size()) {
            a_4.b();
            return;
        }
        for (int p = 0; p < old.size(); p++) {
            T before = old.get(p), after = current.get(p);
            if (!callback.areItemsTheSame(before, after) || !callback.areContentsTheSame(before, after)) {
                g(p);
            }
        }
    }

    @Override
    public int getItemCount() {
        return current.size();
    }
}
