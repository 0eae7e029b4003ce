// Stand-in for androidx.databinding.InverseBindingListener (served) under its short name: a() is onChange().
package c.l;

import androidx.databinding.InverseBindingListener;

public interface g_2 extends InverseBindingListener {
    void a();

    @Override
    default void onChange() {
        a();
    }
}
