/*
 * Switches between the list and a separate empty view. An observer on the current adapter rechecks
 * after its change notifications, and setAdapter and setEmptyView recheck at once.
 */
package com.belvodor.downloader.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows its empty view instead of itself while its adapter has no rows.
 */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;

    /**
     * Only whole-list changes and item range changes trigger a recheck.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        // Moves the observer from the old adapter to the new one, so the old adapter no longer
        // switches visibility.
        if (old != null) old.unregisterAdapterDataObserver(emptyObserver);
        super.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(emptyObserver);
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    void checkIfEmpty() {
        // Nothing switches until both an empty view and an adapter are set.
        if (emptyView == null || getAdapter() == null) return;
        // Counts as empty when the adapter's d() returns 0.
        boolean empty = getAdapter().d() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        // The list and the empty view always get opposite visibility.
        setVisibility(empty ? GONE : VISIBLE);
    }
}
