// Stand-in for androidx.appcompat (not served here): ActionBar, only for its LayoutParams.
package androidx.appcompat.app;

public abstract class ActionBar {
    /**
     * Extends the framework LayoutParams; androidx's extends MarginLayoutParams.
     */
    public static class LayoutParams extends android.app.ActionBar.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
