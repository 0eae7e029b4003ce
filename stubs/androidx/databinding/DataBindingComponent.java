// Stand-in for androidx.databinding.DataBindingComponent (not served here): the real name of c.l.e_2.
package androidx.databinding;

public interface DataBindingComponent extends c.l.e_2 {
}
