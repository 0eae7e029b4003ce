/*
 * Holds a TabLayout and a Toolbar for the bindings that extend it; the constructor forwards
 * localFieldCount to ViewDataBinding and stores both views in the order given.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabLayoutToolbarBindingBase extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    public TabLayoutToolbarBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }
}
