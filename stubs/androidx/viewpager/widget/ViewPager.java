// Stand-in for androidx.viewpager (not served here): a ViewGroup that makes its adapter's pages around the current one and shows the current page, telling its listeners of a change.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * No touch handling here: pages never follow a swipe, unlike the library, where dragging changes
 * the page.
 */
public class ViewPager extends ViewGroup {
    /** OnPageChangeListener: a scrolled, c selected, b scroll state. */
    public interface j {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void c(int position);

        void b(int state);
    }

    private static final class Item {
        final Object object;
        final int position;

        Item(Object object, int position) {
            this.object = object;
            this.position = position;
        }
    }

    private final ArrayList<Item> items = new ArrayList<>();
    private final ArrayList<j> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int current;
    private int offscreenLimit = 1;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.startUpdate(this);
            for (Item item : items) adapter.destroyItem(this, item.position, item.object);
            adapter.finishUpdate(this);
            // Views that destroyItem leaves stay as children here; the library also removes every
            // non-decor child view.
            items.clear();
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = Math.max(1, limit);
        populate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        // smoothScroll is ignored: the page jumps at once, where the library animates the move
        // when it is true.
        if (adapter == null || adapter.e() <= 0) return;
        item = Math.max(0, Math.min(item, adapter.e() - 1));
        if (item == current && !items.isEmpty()) return;
        boolean changed = item != current;
        current = item;
        populate();
        scrollToCurrent();
        if (changed) {
            for (j l : new ArrayList<>(listeners)) l.c(item);
        }
        // Offset 0 is the only scroll report and b() is never called, since pages move by
        // setCurrentItem alone; the library also reports drags and settling.
        for (j l : new ArrayList<>(listeners)) l.a(item, 0f, 0);
    }

    /** addOnPageChangeListener. */
    public void b(j listener) {
        listeners.add(listener);
    }

    private void populate() {
        if (adapter == null) return;
        int count = adapter.e();
        int start = Math.max(0, current - offscreenLimit);
        int end = Math.min(count - 1, current + offscreenLimit);
        adapter.startUpdate(this);
        for (int i = items.size() - 1; i >= 0; i--) {
            Item item = items.get(i);
            if (item.position < start || item.position > end) {
                items.remove(i);
                adapter.destroyItem(this, item.position, item.object);
            }
        }
        Object primary = null;
        for (int pos = start; pos <= end; pos++) {
            Item item = find(pos);
            if (item == null) {
                item = new Item(adapter.instantiateItem(this, pos), pos);
                items.add(item);
            }
            if (pos == current) primary = item.object;
        }
        if (primary != null) adapter.setPrimaryItem(this, current, primary);
        adapter.finishUpdate(this);
        requestLayout();
    }

    private Item find(int position) {
        for (Item item : items) if (item.position == position) return item;
        return null;
    }

    private int positionOf(View child) {
        for (Item item : items) if (adapter.isViewFromObject(child, item.object)) return item.position;
        return -1;
    }

    private void scrollToCurrent() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        scrollTo(current * width, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int ws = MeasureSpec.makeMeasureSpec(Math.max(0, w), MeasureSpec.EXACTLY);
        int hs = MeasureSpec.makeMeasureSpec(Math.max(0, h), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) child.measure(ws, hs);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l - getPaddingLeft() - getPaddingRight();
        int h = b - t - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int pos = positionOf(child);
            if (pos < 0) pos = current;
            int left = getPaddingLeft() + pos * w;
            child.layout(left, getPaddingTop(), left + w, getPaddingTop() + h);
        }
        scrollToCurrent();
    }
}
