// Stand-in for androidx.databinding.ObservableField (not served here): the real names over c.l.i_2.
package androidx.databinding;

public class ObservableField<T> extends c.l.i_2<T> {
    public ObservableField() {
    }

    public ObservableField(T value) {
        super(value);
    }

    public T get() {
        return l;
    }

    public void set(T value) {
        g(value);
    }
}
