/* Stand-in for androidx.recyclerview:recyclerview (not served here): ListAdapter; s(list) takes the new list at once and notifies the rows that the item callback finds changed. */
package c.u.c;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class s<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** The list differ; f is the current list. */
    public final Differ<T> c_4;

    protected s(n.d_2<T> callback) {
        c_4 = new Differ<>(callback);
    }

    /** submitList */
    public void s(List<T> list) {
        List<T> old = c_4.f;
        c_4.f = list == null ? Collections.<T>emptyList() : Collections.unmodifiableList(new ArrayList<>(list));
        if (old.size() != c_4.f.size()) {
            a_4.b();
            return;
        }
        for (int p = 0; p < old.size(); p++) {
            T before = old.get(p), after = c_4.f.get(p);
            if (!c_4.callback.a(before, after) || !c_4.callback.b(before, after)) {
                g(p);
            }
        }
    }

    @Override
    public int getItemCount() {
        return c_4.f.size();
    }

    public static final class Differ<T> {
        public List<T> f = Collections.emptyList();
        final n.d_2<T> callback;

        Differ(n.d_2<T> callback) {
            this.callback = callback;
        }
    }
}
