// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (not served here) under its short name: a getTextString, b setText, c setTextWatcher.
package c.l.m;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class c_2 extends TextViewBindingAdapter {
    public static String a(TextView view) {
        return getTextString(view);
    }

    public static void c(TextView view, BeforeTextChanged before, OnTextChanged on, AfterTextChanged after,
                         androidx.databinding.InverseBindingListener textAttrChanged) {
        setTextWatcher(view, before, on, after, textAttrChanged);
    }
}
