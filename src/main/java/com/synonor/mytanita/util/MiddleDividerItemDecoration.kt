/*
 * Draws on the canvas beneath the items. For each visible child it draws a bottom line, a right
 * line, or both, chosen by orientation.
 */
package com.synonor.mytanita.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws one-pixel lines between the items of a list or grid (not around its outer edge):
 * [VERTICAL] between rows, [HORIZONTAL] between columns, [ALL] both.
 */
class MiddleDividerItemDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {

    /**
     * The stroke width is the display density, so a density-3 screen gets 3 px lines. The colour
     * is set through dividerColor.
     */
    private val paint = Paint().apply { strokeWidth = context.resources.displayMetrics.density }

    var dividerColor: Int
        get() = paint.color
        set(value) {
            paint.color = value
        }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // A child whose bottom reaches the list's last pixel gets no bottom line, so the last
            // row has none. The same check on the right edge spares the last column below.
            if (orientation != HORIZONTAL && child.bottom < parent.height - 1) {
                c.drawLine(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), child.bottom.toFloat(), paint)
            }
            if (orientation != VERTICAL && child.right < parent.width - 1) {
                c.drawLine(child.right.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(), paint)
            }
        }
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
        const val ALL = 2
    }
}
