// Stand-in for androidx.fragment:fragment (not served here): FragmentPagerAdapter; each page is a fragment (getItem) added to the manager with the pager as its container.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager manager;
    private Fragment primary;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String name = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.findFragmentByTag(name);
        boolean made = fragment == null;
        if (made) fragment = getItem(position);
        if (fragment != primary) fragment.setMenuVisibility(false);
        if (made) new BackStackRecord(manager).add(container, fragment, name).l();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This removes the page's fragment, so the next instantiateItem finds no fragment with
        // that tag and calls getItem again; AndroidX's adapter only detaches it and reattaches it
        // later.
        new BackStackRecord(manager).remove((Fragment) object).l();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primary) {
            if (primary != null) primary.setMenuVisibility(false);
            fragment.setMenuVisibility(true);
            primary = fragment;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
