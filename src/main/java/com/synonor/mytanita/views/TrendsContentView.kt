/*
 * Shows one trend figure as a label, a value and a unit inside a layout inflated from
 * trends_content_view. The label can come from the TrendsContentView XML attributes when the view
 * is built. Both setters follow the same path. Weight, bone mass and muscle mass are passed
 * through WeightConverter in the profile's weight unit. Any other indicator is number-formatted
 * and gets its unit from the indicator's abbreviation. setContent puts the indicator name in
 * trendIndicator. setFromFirsLastContent puts the value with its unit there instead, and puts the
 * difference in the value field.
 */
package com.synonor.mytanita.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.synonor.mytanita.R
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.enums.WeightUnit
import com.synonor.mytanita.common.extensions.toFormattedNumber
import com.synonor.mytanita.model.persistance.UserProfileDB
import com.synonor.mytanita.util.UnitsUtil
import com.synonor.mytanita.util.converters.WeightConverter
import kotlinx.android.synthetic.main.trends_content_view.view.*

class TrendsContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        // Attaching to this view with attachToRoot true makes currentLabel and the other synthetic
        // views exist. So this must run before setLabel below.
        LayoutInflater.from(context).inflate(R.layout.trends_content_view, this, true)
        attrs?.let { set ->
            val typedArray =
                context.obtainStyledAttributes(set, R.styleable.TrendsContentView)
            // Reads the styleable by index 0, the first attribute declared for TrendsContentView.
            // An unset attribute yields null, which clears the label.
            setLabel(typedArray.getString(0))
            // The TypedArray must be recycled once its value has been read.
            typedArray.recycle()
        }
    }

    fun setLabel(label: String?) {
        currentLabel.text = label
    }

    fun setContent(value: Float, indicator: StaticIndicator, userProfile: UserProfileDB) {
        val resultValue: String
        val unit: String

        when (indicator) {
            // Only these three indicators are converted into the user's weight unit. The unit text
            // comes from that unit's resource.
            StaticIndicator.WEIGHT, StaticIndicator.BONE_MASS, StaticIndicator.MUSCLE_MASS -> {
                val weightUnit = WeightUnit.byIdentifier(userProfile.weightUnit)

                unit = context.getString(weightUnit.getResId())
                val converter = WeightConverter()
                // The raw value goes into metricValue before the text is read, because
                // getWeightConverterTextValue formats from the converter.
                converter.metricValue = value.toDouble()
                resultValue = UnitsUtil.getWeightConverterTextValue(converter,
                    weightUnit, null)
            }
            else -> {
                resultValue = value.toFormattedNumber()
                unit = UnitsUtil.getUnitByIndicatorAbbrv(
                    indicator.getAbbrv(),
                    context
                )
            }
        }
        trendIndicator.text = indicator.getName(context)
        this.currentTrendValue.text = resultValue
        currentTrendUnit.text = unit
    }

    fun setFromFirsLastContent(
        valueDiff: Float,
        value: Float,
        indicator: StaticIndicator,
        userProfile: UserProfileDB
    ) {
        val resultValue: String
        val resultValueDiff: String
        val unit: String

        when (indicator) {
            StaticIndicator.WEIGHT, StaticIndicator.BONE_MASS, StaticIndicator.MUSCLE_MASS -> {
                val weightUnit = WeightUnit.byIdentifier(userProfile.weightUnit)

                unit = context.getString(weightUnit.getResId())
                val converter = WeightConverter()
                converter.metricValue = value.toDouble()
                resultValue = UnitsUtil.getWeightConverterTextValue(converter,
                    weightUnit, null)

                // The same converter is reused, so the difference is converted exactly like an
                // absolute weight. This happens after resultValue has already been taken.
                converter.metricValue = valueDiff.toDouble()
                resultValueDiff = UnitsUtil.getWeightConverterTextValue(converter,
                    weightUnit, null)
            }
            else -> {
                resultValue = value.toFormattedNumber()
                resultValueDiff = valueDiff.toFormattedNumber()
                unit = UnitsUtil.getUnitByIndicatorAbbrv(
                    indicator.getAbbrv(),
                    context
                )
            }
        }
        // Turning off all caps keeps the unit text in trendIndicator as returned.
        trendIndicator.setAllCaps(false)
        // For example, a resultValue of "70.5" and a unit of "kg" give "70.5 kg". The unit also
        // still appears in currentTrendUnit next to the difference.
        trendIndicator.text = String.format("%s %s", resultValue, unit)
        this.currentTrendValue.text = resultValueDiff
        currentTrendUnit.text = unit
    }
}
