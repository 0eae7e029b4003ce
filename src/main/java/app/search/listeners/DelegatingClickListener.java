/*
 * Forwards a click to the holder's whole item view, so whatever click handler that view has set
 * will run.
 */
package app.search.listeners;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {

    public final SearchResultsAdapter.ResultViewHolder holder;

    public DelegatingClickListener(SearchResultsAdapter.ResultViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.itemView.performClick();
    }

}
