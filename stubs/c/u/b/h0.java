/* Stand-in for androidx.recyclerview:recyclerview-selection (not served here): the select-anything SelectionPredicate. */
package c.u.b;

public class h0<K> {
    public boolean canSetStateForKey(K key, boolean nextState) {
        return true;
    }
}
