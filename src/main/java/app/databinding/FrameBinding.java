/*
 * Base binding type with no view fields, extended by FrameLayoutBindingImpl.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    public FrameBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
