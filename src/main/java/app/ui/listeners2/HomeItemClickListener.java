/*
 * Sends a clicked suggestion to the pager's search listener: the item at the clicked position is
 * passed to onSearch.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.AdapterView;

import com.belvodor.downloader.ui.activities.HomeActivity;

import search.fragment.listeners.SearchQueryListener;

import java.util.Objects;

public final class HomeItemClickListener implements AdapterView.OnItemClickListener {

    public final HomeActivity homeActivity;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        HomeActivity activity = this.homeActivity;
        Objects.requireNonNull(activity);
        // The adapter behind this list must hold String items, or the cast throws.
        String item = (String) adapterView.getItemAtPosition(position);

        HomeActivity.TabListener tabListener = activity.pagerAdapterListener;

        // With no listener the click is dropped; a non-null pagerAdapterListener must also
        // implement SearchQueryListener.
        if (tabListener != null) {
            ((SearchQueryListener) tabListener).onSearch(item);
        }
    }

    public HomeItemClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
