/*
 * Shows a list of integer ratings, each with its own picture and a numbered badge. The rating
 * equal to selectedRating, which is fixed at construction, gets accent text on a filled polygon,
 * and all the others get blue text on a bordered polygon.
 */
package com.synonor.mytanita.ui.adapters

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.AbstractViewHolder
import com.synonor.mytanita.common.base.BaseAdapter

class PhysicRatingsAdapter(private val selectedRating: Int) :
    BaseAdapter<Int, PhysicRatingsAdapter.PhysicRatingHolder>() {
    override fun createViewHolder(view: View) = PhysicRatingHolder(view)

    override val itemLayout = R.layout.physical_indicator_item

    inner class PhysicRatingHolder(view: View) : AbstractViewHolder<Int>(view) {
        override fun bind(model: Int, position: Int, listener: ((Int, Int) -> Unit)?) {
            with(itemView) {
                findViewById<AppCompatImageView>(R.id.image).setImageResource(resolveImage(model))
                findViewById<AppCompatTextView>(R.id.rating).text = model.toString()
                // Selection is by value, not by position, so every list item holding the selected
                // value is highlighted.
                val isSelected = model == selectedRating
                // Both the colour and the background are set in each branch, so a recycled row
                // never keeps a previous row's highlight.
                findViewById<AppCompatTextView>(R.id.rating).setTextColor(
                    if (isSelected) ContextCompat.getColor(itemView.context,
                        R.color.colorAccent
                    ) else ContextCompat.getColor(itemView.context,
                        R.color.physicalIndicatorBlue
                    )
                )
                findViewById<AppCompatTextView>(R.id.rating).setBackgroundResource(
                    if (isSelected) R.drawable.ic_blue_filled_polygon
                    else R.drawable.ic_blue_bordered_polygon
                )
            }
        }

        /**
         * Values 2 to 9 map to their own drawable. A rating of 1, and any value outside that range
         * such as 0 or 10, gets the first image.
         */
        private fun resolveImage(number: Int) = when (number) {
            2 -> R.drawable.ic_physical_indicator_2
            3 -> R.drawable.ic_physical_indicator_3
            4 -> R.drawable.ic_physical_indicator_4
            5 -> R.drawable.ic_physical_indicator_5
            6 -> R.drawable.ic_physical_indicator_6
            7 -> R.drawable.ic_physical_indicator_7
            8 -> R.drawable.ic_physical_indicator_8
            9 -> R.drawable.ic_physical_indicator_9
            else -> R.drawable.ic_physical_indicator_1
        }
    }
}
