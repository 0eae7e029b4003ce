// Stand-in for androidx.databinding.adapters.ViewBindingAdapter (not served here) under its short name: a(View, float) sets the bottom padding.
package c.l.m;

import androidx.databinding.adapters.ViewBindingAdapter;

public class d_2 extends ViewBindingAdapter {
}
