/* Stand-in for androidx.recyclerview:recyclerview-selection (not served here): MutableSelection, a Selection that copySelection fills. */
package androidx.recyclerview.selection;

/**
 * The body is empty, so there are no public add, remove or clear methods, unlike the library's
 * MutableSelection.
 */
public class MutableSelection<K> extends Selection<K> {
}
