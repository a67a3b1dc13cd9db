/*
 * Wraps the lock view in a three-page ViewPager that starts on the middle page. Swipes are
 * therefore reported to LockPagerAdapter, which decides when to unlock. setVisible(false) blocks
 * swiping by consuming every touch. setVisible(true) removes that listener and jumps back to the
 * middle page without animation.
 */
package com.zalsaro.lockscreen.secure;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

final class PagerLockMode extends LockerMode
    implements android.view.View.OnTouchListener
{

    private ViewPager pager;

    PagerLockMode(Locker locker, ViewGroup viewgroup, View view)
    {
        super(locker);
        pager = new ViewPager(locker.mContext);
        LockPagerAdapter lockpageradapter = new LockPagerAdapter(this, view);
        pager.setAdapter(lockpageradapter);
        // Page 1 is the lock view. This jump happens before the listener is attached on the next
        // line, so the adapter gets no callback from it.
        pager.setCurrentItem(1, false);
        pager.setOnPageChangeListener(lockpageradapter);
        viewgroup.addView(pager);
    }

    @Override
    final void setVisible(boolean visible)
    {
        if (visible)
        {
            pager.setOnTouchListener(null);
            // Returns to the lock view; false skips the scroll animation.
            pager.setCurrentItem(1, false);
            return;
        } else
        {
            // Swallow all touches so the pager cannot be swiped
            pager.setOnTouchListener(this);
            return;
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // Returning true consumes every touch, so the pager never starts a drag.
        return true;
    }
}
