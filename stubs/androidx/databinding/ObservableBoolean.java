// Stand-in for androidx.databinding.ObservableBoolean (not served here): l is the value; set tells the observers of a change.
package androidx.databinding;

public class ObservableBoolean extends androidx.databinding.BaseObservable {
    public boolean l;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        l = value;
    }

    public boolean get() {
        return l;
    }

    public void set(boolean value) {
        if (value != l) {
            l = value;
            notifyPropertyChanged(0);
        }
    }
}
