/* Stand-in for androidx.recyclerview:recyclerview-selection (not served here): ItemKeyProvider, mapping adapter positions to selection keys and back. */
package c.u.b;

public abstract class u<K> {
    public u(int scope) {
    }

    /** getKey */
    public abstract K a(int position);

    /** getPosition: -1 when the key is not in the list. */
    public abstract int b(K key);
}
