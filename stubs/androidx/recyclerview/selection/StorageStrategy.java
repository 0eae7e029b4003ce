/* Stand-in for androidx.recyclerview:recyclerview-selection (not served here): StorageStrategy, which writes selected keys to a Bundle and reads them back. */
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public abstract class StorageStrategy<K> {
    abstract Bundle asBundle(Selection<K> selection);

    abstract Selection<K> asSelection(Bundle state);

    public static <K extends Parcelable> StorageStrategy<K> createParcelableStorage(Class<K> type) {
        return new ParcelableStorage<>(type);
    }

    private static final class ParcelableStorage<K extends Parcelable> extends StorageStrategy<K> {
        private final Class<K> type;

        ParcelableStorage(Class<K> type) {
            this.type = type;
        }

        @Override
        Bundle asBundle(Selection<K> selection) {
            Bundle state = new Bundle();
            // The keys are stored under key_type and keys, which differ from the library's entry
            // names, so a bundle written by one is not read by the other.
            state.putString("key_type", type.getName());
            state.putParcelableArrayList("keys", new ArrayList<>(selection.keys));
            return state;
        }

        @Override
        Selection<K> asSelection(Bundle state) {
            if (!type.getName().equals(state.getString("key_type"))) return null;
            state.setClassLoader(type.getClassLoader());
            ArrayList<K> keys = state.getParcelableArrayList("keys");
            if (keys == null) return null;
            Selection<K> selection = new MutableSelection<>();
            selection.keys.addAll(keys);
            return selection;
        }
    }
}
