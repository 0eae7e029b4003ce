/*
 * Its constructor creates a ReferenceQueue and an IdentityHashMap without keeping either.
 */
package d.m.cache;

import java.lang.ref.ReferenceQueue;
import java.util.IdentityHashMap;

public class ReferenceRegistry {
    public ReferenceRegistry() {
        new ReferenceQueue<>();
        new IdentityHashMap<>();
    }
}
