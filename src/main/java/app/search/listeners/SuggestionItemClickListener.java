/*
 * Click handler for one suggestion row. It holds the adapter and the row's position, and it drives
 * the SearchFragment reached through the adapter's listener.
 */
package app.search.listeners;

import android.view.View;

import search.fragment.listeners.SearchFragment;

/**
 * Puts the tapped suggestion into the search box, hides the suggestion list and runs the search.
 */
public final class SuggestionItemClickListener implements View.OnClickListener {

    public final SuggestionAdapter adapter;
    public final int position;

    public SuggestionItemClickListener(SuggestionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The position was fixed at bind time. If the list has since shrunk, get throws
        // IndexOutOfBoundsException.
        String suggestion = adapter.suggestions.get(position);
        // The adapter's listener must be a SearchFragment, or this cast throws ClassCastException.
        SearchFragment fragment = (SearchFragment) adapter.listener;
        // The text is set before the search runs, so the box shows the query being searched.
        fragment.binding.searchEdit.setText(suggestion);
        // The suggestions are cleared and hidden before the search starts.
        fragment.recentSearches.clear();
        fragment.binding.suggestionList.setVisibility(View.GONE);
        fragment.search(suggestion);
    }

}
