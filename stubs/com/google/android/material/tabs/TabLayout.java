// Stand-in for Material Components (not served here): TabLayout, a row of tabs made from a ViewPager adapter's page titles (setupWithViewPager); a tap shows that page, a page change marks its tab.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setupWithViewPager(ViewPager pager) {
        strip.removeAllViews();
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter == null) return;
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        // Tabs are built once, so later adapter changes are not shown, unlike the real one, which
        // watches the adapter.
        for (int i = 0; i < adapter.e(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.g(i);
            tab.setText(title == null ? null : title.toString().toUpperCase());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            final int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            strip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(pager.getCurrentItem());
        // A new page listener is added on every call and none is removed, whereas the real one
        // replaces its earlier listener.
        pager.b(new ViewPager.j() {
            @Override
            public void a(int position, float offset, int offsetPixels) {
            }

            @Override
            public void c(int position) {
                select(position);
            }

            @Override
            public void b(int state) {
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
            tab.setAlpha(i == position ? 1f : 0.6f);
        }
    }
}
