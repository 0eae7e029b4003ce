// Stand-in for androidx.lifecycle:lifecycle-livedata-core (not served here): receives LiveData values.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
