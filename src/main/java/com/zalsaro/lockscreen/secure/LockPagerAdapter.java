package com.zalsaro.lockscreen.secure;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

final class LockPagerAdapter extends PagerAdapter
    implements ViewPager.OnPageChangeListener
{

    // Empty pages on both sides of the lock view
    private View pages[];
    final PagerLockMode owner;

    public LockPagerAdapter(PagerLockMode pagerlockmode, View view)
    {
        super();
        // Index 0 and 2 are blank views, index 1 is the lock view; this order must match
        // setCurrentItem(1) in PagerLockMode.
        pages = new View[3];
        owner = pagerlockmode;
        pages[0] = new View(pagerlockmode.locker.mContext);
        pages[1] = view;
        pages[2] = new View(pagerlockmode.locker.mContext);
    }

    @Override
    public final void destroyItem(ViewGroup viewgroup, int i, Object obj)
    {
        // Removes the page view from the container.
        viewgroup.removeView((View)obj);
    }

    @Override
    public final int getCount()
    {
        return pages.length;
    }

    @Override
    public final Object instantiateItem(View view, int i)
    {
        View page = pages[i];
        ((ViewPager)view).addView(page, 0);
        return page;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj)
    {
        // Pages are their own keys, so identity comparison is enough.
        return view == obj;
    }

    // Unlocks once the lock view is swiped off to either side
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // Fires for index 2, or for index 0 with an offset at or below zero; index 1 never
        // unlocks.
        if (position == 0 && positionOffset <= 0.0F || position == 2)
        {
            owner.locker.unlock();
        }
    }

    @Override
    public final void onPageSelected(int i)
    {
        // Unlocking is decided in onPageScrolled alone.
    }

    @Override
    public final void onPageScrollStateChanged(int i)
    {
        // Unlocking is decided in onPageScrolled alone.
    }
}
