// Stand-in for androidx.databinding.adapters.ViewBindingAdapter (not served here): the bottom padding setter, also under its short name a.
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {
    public static void setPaddingBottom(View view, float padding) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), Math.round(padding));
    }

    public static void a(View view, float padding) {
        setPaddingBottom(view, padding);
    }
}
