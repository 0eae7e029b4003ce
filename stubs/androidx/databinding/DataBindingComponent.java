// Stand-in for androidx.databinding.DataBindingComponent (not served here): the component type that the bindings pass on; nothing implements it.
package androidx.databinding;

public interface DataBindingComponent {
}
