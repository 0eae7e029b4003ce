/*
 * Serves a fixed array of ready-made views as pager pages, with a parallel array of titles at the
 * same indexes. Views are reused, not inflated: instantiateItem attaches the stored view,
 * destroyItem detaches it, and the view itself is the page key.
 */
package com.belvodor.downloader.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/** Pager pages that are plain views, each with its tab title. */
public class PageViewsAdapter extends PagerAdapter {
    public final View[] pages;
    public final CharSequence[] titles;

    public PageViewsAdapter(View[] pages, CharSequence[] titles) {
        this.pages = pages;
        this.titles = titles;
    }

    /**
     * Page count is the length of pages; titles must be at least as long, since g reads it at the
     * same position.
     */
    @Override
    public int e() {
        return pages.length;
    }

    @Override
    public CharSequence g(int position) {
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view that is still attached is not added again, because adding a view that already has
        // a parent throws.
        if (pages[position].getParent() == null) container.addView(pages[position]);
        return pages[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
