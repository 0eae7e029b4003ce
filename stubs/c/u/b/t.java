/* Stand-in for androidx.recyclerview:recyclerview-selection (not served here): ItemDetailsLookup, which tells the tracker what row a touch is over. */
package c.u.b;

import android.view.MotionEvent;

public abstract class t<K> {
    /** getItemDetails: null when the event is not over a row. */
    public abstract a<K> a(MotionEvent e);

    /** ItemDetails: a() position, b() selection key, d() inSelectionHotspot. */
    public abstract static class a<K> {
        public abstract int a();

        public abstract K b();

        public boolean d(MotionEvent e) {
            return false;
        }
    }
}
