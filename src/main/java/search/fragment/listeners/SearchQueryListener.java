/*
 * Receives search text from the home activity's tab listener, logs it, and passes it unchanged to
 * the fragment's search method, which does the actual work.
 */
package search.fragment.listeners;

import android.util.Log;

import com.belvodor.downloader.ui.activities.HomeActivity;

public final class SearchQueryListener implements HomeActivity.TabListener {

  public final SearchFragment fragment;

  @Override
  public final void onSearch(String text) {
     Log.d("SearchFragment_2_0_TAG", "initListeners: " + text);
     fragment.search(text);
  }

  public SearchQueryListener(SearchFragment fragment) {
     this.fragment = fragment;
  }
}
