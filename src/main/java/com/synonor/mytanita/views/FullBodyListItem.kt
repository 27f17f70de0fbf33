/*
 * Row view for one body-composition measurement. setContent shows the indicator's name and tints a
 * polygon icon with the colour of the recommendation range the value falls in. It then sets a
 * click that reports the indicator and recommendation, and writes the value with its unit.
 * Weight-type indicators are converted into the chosen weight unit, while other indicators use a
 * formatted number and a unit looked up by abbreviation. Without a recommendation the polygon is
 * hidden but keeps its layout space.
 */
package com.synonor.mytanita.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.synonor.mytanita.R
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.enums.WeightUnit
import com.synonor.mytanita.common.extensions.toFormattedNumber
import com.synonor.mytanita.model.persistance.MeasurementEntryDB
import com.synonor.mytanita.util.UnitsUtil
import com.synonor.mytanita.util.converters.WeightConverter
import com.synonor.mytanita.util.helpers.Recommendation

class FullBodyListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {
    init {
        inflate(context, R.layout.full_body_list_item, this)
    }

    fun setContent(
        entry: MeasurementEntryDB,
        weightUnit: WeightUnit,
        recommendation: Recommendation?,
        polygonListener: ((indicator: StaticIndicator?, recommendation: Recommendation?) -> Unit)? = null
    ) {
        // entry.indicator must not be null here, or this line throws before anything is shown.
        findViewById<AppCompatTextView>(R.id.fullBodyLabel).text = entry.indicator!!.getName(context)
        recommendation?.let {
            // If no range matches the value, or the matching range has no colour, the default
            // polygon colour is used.
            val color = it.getRange(entry.value)?.color ?: R.color.defaultHexagonColor
            ImageViewCompat.setImageTintList(
                findViewById<AppCompatImageView>(R.id.fullBodyPolygon),
                ColorStateList.valueOf(ContextCompat.getColor(context, color))
            )
        } ?: kotlin.run {
            // INVISIBLE rather than GONE keeps the polygon's space, so the views around it do not
            // move.
            findViewById<AppCompatImageView>(R.id.fullBodyPolygon).visibility = View.INVISIBLE
        }
        // The row listener is always set. When polygonListener is null, a tap does nothing.
        setOnClickListener { polygonListener?.invoke(entry.indicator, recommendation) }
        resolveValue(entry, weightUnit)
    }

    private fun resolveValue(
        inputMeasurement: MeasurementEntryDB,
        weightUnit: WeightUnit
    ) {
        var value = ""
        val unit: String = when (inputMeasurement.indicator) {
            null -> ""
            // The stored value is given to the converter as metric. The converter formats it for
            // weightUnit, and the unit label comes from that unit's string resource.
            StaticIndicator.WEIGHT, StaticIndicator.MUSCLE_MASS, StaticIndicator.BONE_MASS -> {
                val wConverter = WeightConverter()
                wConverter.metricValue = inputMeasurement.value.toDouble()
                value = UnitsUtil.getWeightConverterTextValue(wConverter, weightUnit, null)
                context.getString(weightUnit.getResId())
            }
            else -> {
                // Non-weight indicators skip conversion. Their unit is looked up from the entry's
                // abbreviation, not from the indicator enum.
                value = inputMeasurement.value.toFormattedNumber()
                UnitsUtil.getUnitByIndicatorAbbrv(inputMeasurement.indicatorAbbrv, context)
            }
        }

        // Joins the value and unit with one space, so "80" and "kg" give "80 kg".
        findViewById<AppCompatTextView>(R.id.fullBodyValue).text = java.lang.String.format("%s %s", value, unit)
    }
}
