/* Stand-in for androidx.recyclerview:recyclerview (not served here): DefaultItemAnimator; the RecyclerView stand-in animates nothing and always re-binds the same holder. */
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
    public boolean canReuseUpdatedViewHolder(RecyclerView.a0 holder) {
        // Always true here; the library's DefaultItemAnimator answers false for a valid holder
        // while change animations are on.
        return true;
    }
}
