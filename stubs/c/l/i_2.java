// Stand-in for androidx.databinding.ObservableField (not served here) under its short name: l is the value, g(T) sets it and tells the observers.
package c.l;

public class i_2<T> extends androidx.databinding.BaseObservable {
    public T l;

    public i_2() {
    }

    public i_2(T value) {
        l = value;
    }

    public void g(T value) {
        if (value != l) {
            l = value;
            notifyPropertyChanged(0);
        }
    }
}
