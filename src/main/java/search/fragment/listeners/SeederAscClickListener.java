/*
 * One of four sort-button handlers. It follows the same sequence as the size handlers (store the
 * choice, show progress, sort, dismiss after a delay) and differs only in the value it stores.
 */
package search.fragment.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.rating.PrefsHelper;

/**
 * Saves "SeederASE" as the sort choice, shows the progress dialog, re-sorts, and closes the filter
 * dialog 200 ms later.
 */
public final class SeederAscClickListener implements View.OnClickListener {

  public final SearchFragment fragment;
  public final Dialog dialog;

  @Override
  public final void onClick(View it) {
     // This value must match a case in FilterDialogClickListener for the button to show as checked
     // next time.
     PrefsHelper.putPref("SORTING", "SeederASE");
     // onClick already runs on the UI thread, so runOnUiThread runs the task at once, before
     // sortResults starts.
     fragment.activity.runOnUiThread(new ShowDialogTask(fragment));
     // The fragment sorts its own current results list; the choice was saved just before this
     // call.
     fragment.sortResults(fragment.results);
     (new Handler(Looper.getMainLooper())).postDelayed(new DismissDialogTask(fragment, dialog), 200L);
  }

  /**
   * The fragment and the dialog are both fixed for the listener's lifetime.
   */
  public SeederAscClickListener(SearchFragment fragment, Dialog dialog) {
     this.fragment = fragment;
     this.dialog = dialog;
  }
}
