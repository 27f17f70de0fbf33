/*
 * A RecyclerView whose only changes are a flag set at construction and a touch-interception
 * override, so an enclosing scrolling parent handles drags.
 */
package com.synonor.mytanita.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView nested in a scrolling screen: it does not scroll or intercept touches itself, so the
 * parent scrolls and its rows still get their clicks.
 */
class DisabledRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    init {
        isNestedScrollingEnabled = false
    }

    /**
     * Returning false means the list never claims a gesture from its rows, so a drag that starts
     * on a row is not turned into list scrolling.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean = false
}
