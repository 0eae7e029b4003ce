// Stand-in for Room's InvalidationTracker (not served here): observers of tables, told after a write to one of them has ended.
package androidx.room;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class InvalidationTracker {
    public abstract static class Observer {
        final Set<String> tables = new HashSet<>();

        protected Observer(String... tables) {
            for (String table : tables) {
                this.tables.add(table.toLowerCase(Locale.US));
            }
        }

        public abstract void onInvalidated(Set<String> tables);
    }

    private final Set<Observer> observers = new CopyOnWriteArraySet<>();
    private final Set<String> pending = ConcurrentHashMap.newKeySet();

    public void addObserver(Observer observer) {
        // Unknown table names are accepted here; the library's addObserver throws
        // IllegalArgumentException for them.
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    void mark(String table) {
        pending.add(table.toLowerCase(Locale.US));
    }

    void flush() {
        Set<String> changed = new HashSet<>();
        for (Iterator<String> it = pending.iterator(); it.hasNext(); ) {
            changed.add(it.next());
            it.remove();
        }
        if (changed.isEmpty()) {
            return;
        }
        for (Observer observer : observers) {
            Set<String> hit = new HashSet<>(observer.tables);
            hit.retainAll(changed);
            if (!hit.isEmpty()) {
                // Observers run at once on the writing thread, where the library tells them later
                // from a background refresh.
                observer.onInvalidated(hit);
            }
        }
    }
}
