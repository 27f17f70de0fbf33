/*
 * Tab label that switches on each toggleSelected call. It moves between an unselected style (14
 * sp, unselected colour, capitalized words) and a selected style (upper case, selected colour).
 * The size change is animated over 200 ms.
 */
package com.synonor.mytanita.views

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.synonor.mytanita.R
import com.synonor.mytanita.common.extensions.capitalizeWords

@SuppressLint("Recycle")
class CustomTabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : AppCompatTextView(context, attrs, defStyleInt) {
    /**
     * The tab's own selection flag, kept apart from View.isSelected. toggleSelected flips it after
     * each style change.
     */
    private var isTabSelected = false
    private val unselectedSize = 14f
    private val selectedSize = 22f

    init {
        setTextSize(unselectedSize)
        setTextColor(ContextCompat.getColor(context, R.color.colorUnselectedTab))
        setSingleLine()
        maxLines = 1
    }

    fun toggleSelected() {
        if (!isTabSelected) {
            setTextColor(ContextCompat.getColor(context, R.color.colorSelectedTab))
            // Upper-casing replaces the displayed text. Deselecting only capitalizes words and
            // does not restore the earlier casing.
            text = text.toString().toUpperCase()
        } else {
            text = text.toString().capitalizeWords()
            setTextColor(ContextCompat.getColor(context, R.color.colorUnselectedTab))
        }
        animateTextSizeChange(isSelected)
        isTabSelected = !isTabSelected
    }

    /**
     * Animates from 14 to 22 sp when the argument is true and from 22 back to 14 otherwise. It
     * sets the text size on every animation frame.
     */
    private fun animateTextSizeChange(isSelected: Boolean) {
        val animator =
            if (isSelected) ValueAnimator.ofFloat(unselectedSize, selectedSize) else ValueAnimator.ofFloat(
                selectedSize,
                unselectedSize
            )
        animator.duration = 200
        animator.addUpdateListener {
            setTextSize(
                animator.animatedValue.toString()
                    .toFloat()
            )
        }
        animator.start()

    }
}
