package search.fragment.listeners;

/**
 * Shows the fragment's progress dialog, swallowing any exception from show().
 */
public final class ShowDialogTaskB implements Runnable {

  public final SearchFragment fragment;

  @Override
  public final void run() {

     try {
        fragment.progressDialog.show();
     } catch (Exception e) {
        e.getLocalizedMessage();
     }

  }

  public ShowDialogTaskB(SearchFragment fragment) {
     this.fragment = fragment;
  }
}
