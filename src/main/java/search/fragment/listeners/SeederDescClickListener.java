/*
 * Handles the seeders-descending choice in the sort dialog. It saves "SeederDESC" under "SORTING",
 * shows the progress dialog, re-sorts the current results, and then closes the sort dialog 200 ms
 * later through a main-looper handler.
 */
package search.fragment.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.rating.PrefsHelper;

public final class SeederDescClickListener implements View.OnClickListener {

  public final SearchFragment fragment;
  public final Dialog dialog;

  @Override
  public final void onClick(View it) {
     PrefsHelper.putPref("SORTING", "SeederDESC");
     fragment.activity.runOnUiThread(new ShowDialogTask(fragment));
     // Clicks arrive on the UI thread, so runOnUiThread runs the show task at once, before this
     // sort starts.
     fragment.sortResults(fragment.results);
     (new Handler(Looper.getMainLooper())).postDelayed(new DismissDialogTask(fragment, dialog), 200L);
  }

  public SeederDescClickListener(SearchFragment fragment, Dialog dialog) {
     this.fragment = fragment;
     this.dialog = dialog;
  }
}
