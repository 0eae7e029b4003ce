// Stand-in for androidx.viewpager (not served here): the pages a ViewPager shows; short names e() count and g() title as the first commit spells them.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * This has no notifyDataSetChanged or getItemPosition, so a change of data reaches the pager only
 * through setAdapter.
 */
public abstract class PagerAdapter {
    /** getCount. */
    public abstract int e();

    /** getPageTitle. */
    public CharSequence g(int position) {
        return null;
    }

    public void startUpdate(ViewGroup container) {
    }

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public void finishUpdate(ViewGroup container) {
    }

    public abstract boolean isViewFromObject(View view, Object object);
}
