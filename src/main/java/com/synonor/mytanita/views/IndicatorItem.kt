/*
 * Builds a legend of colored range rows for one indicator and appends them to a horizontal
 * LinearLayoutCompat. The companion's addView walks the recommendation's ranges and, for each one,
 * builds a label from the formatted bounds plus the unit name. It packs that label with the
 * range's image, color and name into an IndicatorItemModel and flags the range that the measured
 * value falls into. Each row inflates its layout when it is constructed. initView then paints the
 * row's icon, progress strip and texts from the model, and setParams gives the row an equal share
 * of the width.
 */
package com.synonor.mytanita.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.synonor.mytanita.R
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.enums.UnitSystem
import com.synonor.mytanita.common.enums.WeightUnit
import com.synonor.mytanita.util.UnitsUtil
import com.synonor.mytanita.util.helpers.Recommendation
import kotlinx.android.synthetic.main.indicator_item.view.*

class IndicatorItem(context: Context) : ConstraintLayout(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.indicator_item, this, true)
    }

    // Only the selected range gets a colored icon; every other range's icon is tinted grey, so the
    // current range stands out. The line text and the progress strip always use the range's own
    // color.
    fun initView(indicatorItem: IndicatorItemModel) {
        setImage(
            indicatorItem.image,
            if (indicatorItem.isSelectedRange) indicatorItem.color else R.color.indicatorGrey
        )
        setColor(indicatorItem.color, indicatorItem.isSingleProgress)
        setRange(indicatorItem.range)
        setClassification(indicatorItem.classification)

    }

    private fun setClassification(classification: Int?) {
        // A null classification clears the text; otherwise the value is read as a string resource
        // id.
        indicatorItemClassification.text = classification?.let { context.getString(it) }
    }

    private fun setRange(range: String) {
        indicatorItemRange.text = range
    }

    private fun setColor(colorRes: Int, isSingleProgress: Boolean) {
        val color = ContextCompat.getColor(context, colorRes)
        indicatorItemLine.setTextColor(color)
        // The range label always uses the primary color, whatever the range color is.
        indicatorItemRange.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
        )
        // In single mode only one strip is colored; otherwise each child of the multiple container
        // gets its own ColorDrawable of the same color.
        if (isSingleProgress) {
            indicatorItemProgressSingle.background = ColorDrawable(color)
        } else {
            indicatorItemProgressMultiple.children.forEach {
                it.background = ColorDrawable(color)
            }
        }
    }

    private fun setImage(image: Int, color: Int) {
        // Resource id 0 means no image: the view keeps whatever the layout gave it, and no tint is
        // applied.
        val drawable = if (image != 0) ContextCompat.getDrawable(context, image) else null
        drawable?.let {
            indicatorItemImage.setImageDrawable(it)
            indicatorItemImage.setColorFilter(
                ContextCompat.getColor(
                    context,
                    color
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    companion object {
        fun addView(
            view: LinearLayoutCompat,
            value: Float,
            recommendation: Recommendation,
            indicator: StaticIndicator,
            weightUnit: WeightUnit?
        ) {
            // Adds one row per range, in the order of recommendation.ranges.
            recommendation.ranges.forEach {
                val range =
                    getRangeText(it, view.context, indicator, weightUnit) + " " +
                            indicator.getValueType().getUnitName(
                                view.context,
                                UnitSystem.getByWeightUnit(weightUnit)
                            )
                // A row is selected when getRange(value) equals this range. addView always passes
                // isSingleProgress = true.
                val indicatorItemModel = IndicatorItemModel(
                    image = it.image,
                    color = it.color,
                    range = range,
                    classification = it.name,
                    isSelectedRange = recommendation.getRange(value) == it,
                    isSingleProgress = true
                )
                val indicatorItem = IndicatorItem(view.context)
                indicatorItem.initView(indicatorItemModel)
                // The layout params must be set before the row is added, so that every row gets
                // weight 1 and zero width.
                indicatorItem.setParams()
                view.addView(indicatorItem)
            }
        }

        private fun getRangeText(
            range: Recommendation.Range,
            context: Context,
            indicator: StaticIndicator,
            weightUnit: WeightUnit?
        ): String =
            when {
                // The cases are checked in order and the first match wins. A min of 0 or below
                // gives "0-max", a max of -1 means an open upper bound and gives ">min", and
                // anything else gives "min-max". For example, min 10 and max -1 give ">" followed
                // by the formatted 10.
                range.min <= 0 -> "0-${getFormattedValue(
                    range.max,
                    context,
                    indicator,
                    weightUnit
                )}"
                range.max == -1f -> ">${getFormattedValue(range.min, context, indicator, weightUnit)}"
                else -> "${getFormattedValue(
                    range.min,
                    context,
                    indicator,
                    weightUnit
                )}-${getFormattedValue(
                    range.max,
                    context,
                    indicator,
                    weightUnit
                )}"
            }

        private fun getFormattedValue(
            value: Float,
            context: Context,
            indicator: StaticIndicator,
            weightUnit: WeightUnit?
        ): String {
            // Every bound goes through UnitsUtil.getFormattedEntryValue with the indicator and
            // weight unit, converted to Double, so labels follow the same formatting as entry
            // values.
            return UnitsUtil.getFormattedEntryValue(
                context,
                value.toDouble(),
                indicator,
                weightUnit,
                false
            )
        }
    }
}
