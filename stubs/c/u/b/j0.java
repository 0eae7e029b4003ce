/* Stand-in for androidx.recyclerview:recyclerview-selection (not served here): StorageStrategy, which writes selected keys to a Bundle and reads them back. */
package c.u.b;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public abstract class j0<K> {
    abstract Bundle asBundle(x<K> selection);

    abstract x<K> asSelection(Bundle state);

    /** createParcelableStorage */
    public static class a<K extends Parcelable> extends j0<K> {
        private final Class<K> type;

        public a(Class<K> type) {
            this.type = type;
        }

        @Override
        Bundle asBundle(x<K> selection) {
            Bundle state = new Bundle();
            state.putString("key_type", type.getName());
            state.putParcelableArrayList("keys", new ArrayList<>(selection.keys));
            return state;
        }

        @Override
        x<K> asSelection(Bundle state) {
            if (!type.getName().equals(state.getString("key_type"))) return null;
            state.setClassLoader(type.getClassLoader());
            ArrayList<K> keys = state.getParcelableArrayList("keys");
            if (keys == null) return null;
            x<K> selection = new x<>();
            selection.keys.addAll(keys);
            return selection;
        }
    }
}
