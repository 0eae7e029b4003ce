// Stand-in for androidx.lifecycle:lifecycle-runtime (not served here): a Lifecycle whose owner moves it through its states and tells each observer, in order.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final Map<LifecycleObserver, Entry> observers = new LinkedHashMap<>();
    private final LifecycleOwner owner;
    private State state = State.INITIALIZED;

    private static final class Entry {
        State state;
        final LifecycleEventObserver observer;

        Entry(LifecycleEventObserver observer, State state) {
            this.observer = observer;
            this.state = state;
        }
    }

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) return;
        Entry entry = new Entry(Lifecycling.lifecycleEventObserver(observer),
                state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, entry);
        sync(entry, observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    public void setCurrentState(State next) {
        if (state == next) return;
        state = next;
        // Observers are walked in the order they were added, whether the state goes up or down,
        // unlike AndroidX, which walks them in reverse when moving the state down.
        for (Map.Entry<LifecycleObserver, Entry> e : new ArrayList<>(observers.entrySet())) {
            if (observers.get(e.getKey()) == e.getValue()) sync(e.getValue(), e.getKey());
        }
    }

    private void sync(Entry entry, LifecycleObserver key) {
        while (entry.state != state && observers.get(key) == entry) {
            boolean up = entry.state.compareTo(state) < 0;
            Event event = up ? Event.upFrom(entry.state) : Event.downFrom(entry.state);
            if (event == null) break;
            entry.state = event.getTargetState();
            entry.observer.onStateChanged(owner, event);
        }
    }
}
