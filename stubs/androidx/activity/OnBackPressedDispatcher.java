// Stand-in for androidx.activity (not served here): goes back for its activity (the fragment back stack first, else finish).
package androidx.activity;

public final class OnBackPressedDispatcher {
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /**
     * Runs only the fallback; androidx first tries the enabled callbacks.
     */
    public void onBackPressed() {
        fallback.run();
    }
}
