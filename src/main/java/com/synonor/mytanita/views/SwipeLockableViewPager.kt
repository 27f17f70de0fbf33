/*
 * ViewPager whose swiping is off until setSwipePagingEnabled(true) is called. While swiping is
 * disabled, both the touch and intercept handlers return false, so the pager neither swipes nor
 * takes touches from its children.
 */
package com.synonor.mytanita.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeLockableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private var swipePagingEnabled: Boolean = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return swipePagingEnabled && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return swipePagingEnabled && super.onInterceptTouchEvent(event)
    }

    fun setSwipePagingEnabled(swipePagingEnabled: Boolean) {
        this.swipePagingEnabled = swipePagingEnabled
    }
}
