// Stand-in for Material Components (not served here): TextInputLayout as a vertical LinearLayout holding its EditText, with the error text shown under the field.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private final CharSequence hint;
    private EditText editText;
    private TextView errorView;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        hint = a.getText(0);
        a.recycle();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText is added as an ordinary child here; the real layout throws on it.
        if (child instanceof EditText && editText == null) {
            editText = (EditText) child;
            // The hint goes into the field itself as a plain hint; there is no floating label as
            // in the real layout.
            if (editText.getHint() == null) editText.setHint(hint);
        }
        super.addView(child, index, params);
    }

    public void setErrorEnabled(boolean enabled) {
        if (enabled && errorView == null) {
            errorView = new TextView(getContext());
            errorView.setTextColor(0xFFD32F2F);
            errorView.setVisibility(GONE);
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else if (!enabled && errorView != null) {
            removeView(errorView);
            errorView = null;
        }
    }

    public void setError(CharSequence error) {
        if (error != null) setErrorEnabled(true);
        if (errorView == null) return;
        errorView.setText(error);
        errorView.setVisibility(error == null ? GONE : VISIBLE);
    }

    public CharSequence getError() {
        return errorView == null || errorView.getVisibility() != VISIBLE ? null : errorView.getText();
    }
}
