/* Stand-in for androidx.recyclerview:recyclerview-selection (not served here): ItemKeyProvider, mapping adapter positions to selection keys and back. */
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {
    public static final int SCOPE_MAPPED = 0;

    /**
     * The scope is ignored here; the library keeps it and rejects an unknown scope.
     */
    public ItemKeyProvider(int scope) {
    }

    public abstract K getKey(int position);

    /** -1 when the key is not in the list. */
    public abstract int getPosition(K key);
}
