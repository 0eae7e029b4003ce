// Stand-in for androidx.databinding.DataBindingComponent (not served here): the component type that the bindings pass on; nothing implements it.
package c.l;

public interface e_2 {
}
