/* Stand-in for androidx.recyclerview:recyclerview (not served here): the vertical LinearLayoutManager; the RecyclerView stand-in stacks its rows itself, this keeps and restores the scroll offset. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    private Bundle pending;

    public LinearLayoutManager(Context context) {
    }

    /** onSaveInstanceState */
    public Parcelable B0() {
        Bundle state = new Bundle();
        // Only the pixel scroll of the list is saved, where the library saves an anchor position
        // and its offset.
        state.putInt("scroll_y", recyclerView == null ? 0 : recyclerView.getScrollY());
        return state;
    }

    /** onRestoreInstanceState: applied at the list's next layout */
    public void A0(Parcelable state) {
        if (state instanceof Bundle) {
            pending = (Bundle) state;
            if (recyclerView != null) recyclerView.requestLayout();
        }
    }

    void applyPendingState() {
        if (pending != null && recyclerView.getChildCount() > 0) {
            recyclerView.scrollTo(0, pending.getInt("scroll_y"));
            pending = null;
        }
    }
}
