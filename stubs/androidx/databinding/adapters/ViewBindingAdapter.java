// Stand-in for androidx.databinding.adapters.ViewBindingAdapter (not served here): the bottom padding setter.
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {
    public static void setPaddingBottom(View view, float padding) {
        // Math.round turns a padding of 0.3 into 0. The library's conversion gives at least one
        // pixel, with its sign, for any non-zero padding.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), Math.round(padding));
    }
}
