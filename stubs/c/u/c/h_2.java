/* Stand-in for androidx.recyclerview:recyclerview (not served here): DefaultItemAnimator; the RecyclerView stand-in animates nothing and always re-binds the same holder. */
package c.u.c;

import androidx.recyclerview.widget.RecyclerView;

public class h_2 extends RecyclerView.ItemAnimator {
    /** canReuseUpdatedViewHolder */
    public boolean f(RecyclerView.a0 holder) {
        return true;
    }
}
