/*
 * Wraps the support ViewPager so page swiping can be turned off at runtime. One flag, set through
 * setSwipeLocked, gates touch interception, touch handling and the horizontal-scroll answer
 * together.
 */
package com.synonor.mytanita.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A {@link ViewPager} extension that respects swipe locking.
 */
public class LockableViewPager extends ViewPager {
    /**
     * Indicates if swipe lock is engaged or not.
     */
    private boolean swipeLocked;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getSwipeLocked() {
        return swipeLocked;
    }

    public void setSwipeLocked(boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, this returns false before the pager sees the event and never calls super,
        // so child views keep the touch stream and no drag can start.
        return !swipeLocked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return !swipeLocked && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !swipeLocked && super.onTouchEvent(ev);
    }
}
