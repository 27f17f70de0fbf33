/*
 * Chart marker popup that, on each highlight, stores the entry's y and x and shows the y value as
 * text formatted for the selected indicator and weight unit. Taps on that text call onClick with
 * the stored value and x. onTouchEvent turns a short press-and-release on the marker into a click
 * on the label. draw records the marker's final pixel position after getOffsetForDrawingAtPoint
 * has shifted it to stay within the screen and chart bounds.
 */
package com.synonor.mytanita.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.synonor.mytanita.R
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.enums.WeightUnit
import com.synonor.mytanita.util.UnitsUtil
import com.synonor.mytanita.util.converters.WeightConverter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale

@SuppressLint("ViewConstructor")
class ChartMarker(
    context: Context,
    layoutId: Int,
    selectedIndicator: StaticIndicator,
    weightUnit: WeightUnit,
    private val onClick: (value: Float, xPosition: Float) -> Unit
) : MarkerView(
    context,
    layoutId
) {
    /**
     * The last highlighted entry's y value, which refreshContent formats and onClick receives.
     */
    private var mEntryValue = 0f
    /**
     * Holds the entry's x value, and onClick receives it as xPosition.
     */
    private var mDataPointIndex = 0f
    private var selectedIndicator: StaticIndicator = StaticIndicator.WEIGHT
    private var weightUnit: WeightUnit = WeightUnit.WEIGHT_UNIT_KG

    private var textView: TextView? = null

    /**
     * Time of the last ACTION_DOWN in milliseconds. A release less than maxClickDuration (500 ms)
     * later counts as a click.
     */
    private var startClickTime: Long = 0
    private val maxClickDuration = 500

    private val mOffset2: MPPointF = MPPointF()

    /**
     * Top-left pixel position of the marker as last drawn. Both values are set by draw and stay 0
     * until the first draw.
     */
    var drawingPosX: Int = 0
    var drawingPosY: Int = 0

    init {
        textView = findViewById(R.id.textViewMarker)
        this.selectedIndicator = selectedIndicator
        this.weightUnit = weightUnit
        textView?.setOnClickListener {
            onClick(mEntryValue, mDataPointIndex)
        }
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        e?.let { entry ->
            mEntryValue = entry.y
            mDataPointIndex = entry.x
            // German symbols make the comma the decimal separator and the dot the grouping
            // separator, so 1234.5 shows as "1.234,5" whatever the device locale is.
            val symbols = DecimalFormatSymbols(Locale.GERMAN)
            val decimalFormat = DecimalFormat("#,###.0", symbols)
            // Only metricValue is set here. The reading for the chosen unit is read back from the
            // converter's other properties.
            val wConverter = WeightConverter()
            wConverter.metricValue = mEntryValue.toDouble()
            // weightValue is used only by the weight-type branch below when the unit is not
            // stone-pound. Any unit not listed here falls back to the metric value.
            val weightValue = when(weightUnit) {
                WeightUnit.WEIGHT_UNIT_KG -> wConverter.metricValue
                WeightUnit.WEIGHT_UNIT_LB -> wConverter.imperialValue
                WeightUnit.WEIGHT_UNIT_ST_LB -> wConverter.secondaryImperialValue
                else -> wConverter.metricValue
            }
            when (selectedIndicator) {
                StaticIndicator.WEIGHT, StaticIndicator.MUSCLE_MASS, StaticIndicator.BONE_MASS -> {
                    // Format the string depending on weightUnit context
                    if (weightUnit == WeightUnit.WEIGHT_UNIT_ST_LB) {
                        // Stone-pound readings pass the whole converter to UnitsUtil instead of
                        // going through the single-number decimal format.
                        textView?.text = UnitsUtil.getWeightConverterTextValue(
                            wConverter,
                            weightUnit,
                            null
                        ) + " " + UnitsUtil.getWeightUnitFromKey(
                            context,
                            weightUnit.identifier
                        )
                    } else {
                        textView?.text =
                            (decimalFormat.format(weightValue) + " " + UnitsUtil.getWeightUnitFromKey(
                                context,
                                weightUnit.identifier
                            ))
                    }
                }
                StaticIndicator.MUSCLE_QUALITY, StaticIndicator.BMR, StaticIndicator.METABOLIC_AGE -> {
                    // These indicators are shown as whole numbers
                    val format = DecimalFormat("#,###", symbols)
                    // DecimalFormat rounds half-even here, so 1523.6 becomes "1.524" with the
                    // German grouping separator.
                    textView?.text =
                        (format.format(mEntryValue) + " " + UnitsUtil.getUnitByIndicatorAbbrv(selectedIndicator.abbrv, context))
                }
                else -> {
                    // Use the default decimal format and also retrieve a proper unit for the respective value
                    textView?.text =
                        (decimalFormat.format(mEntryValue) + " " + UnitsUtil.getUnitByIndicatorAbbrv(selectedIndicator.abbrv, context))
                }
            }
        }
        // The base call runs after the text is set, so the marker is measured and laid out with
        // its new content.
        super.refreshContent(e, highlight)
    }

    /**
     * Returns the base class result, so the press timing does not by itself consume the event.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startClickTime = Calendar.getInstance().timeInMillis
            }
            MotionEvent.ACTION_UP -> {
                val clickDuration = Calendar.getInstance().timeInMillis - startClickTime
                // For example, a press at 1000 ms and a release at 1400 ms give 400 < 500, so the
                // label's click listener fires. A 600 ms hold does nothing.
                if (clickDuration < maxClickDuration) {
                    textView?.performClick()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Asks getOffsetForDrawingAtPoint again for the shift used in drawing and stores the resulting
     * top-left corner.
     */
    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        super.draw(canvas, posX, posY)
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        drawingPosX = (posX + offset.x).toInt()
        drawingPosY = (posY + offset.y).toInt()
    }

    /**
     * Starts from the default offset and changes x or y only when the marker would leave the
     * screen or the chart. The same mOffset2 object is reused and returned on every call.
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val defaultOffset = getOffset()
        mOffset2.x = defaultOffset.x
        mOffset2.y = defaultOffset.y

        val chart = getChartView()
        val width = width.toFloat()
        val height = height.toFloat()
        val metrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
        val standardOffset = resources.getDimension(R.dimen.size_10_dp)
        // Left overflow: with posX 5 and a standardOffset of 30 px, x becomes -5 + 30 + 20 = 45,
        // which places the marker 50 px from the left edge.
        if (posX + defaultOffset.x < 0) {
            mOffset2.x = -posX + standardOffset + 20
        } else if (posX + defaultOffset.x > metrics.widthPixels - width) {
            mOffset2.x = metrics.widthPixels.toFloat() - width - (posX + defaultOffset.x)
        } else if (chart != null && posX + width + defaultOffset.x > chart.width) {
            mOffset2.x = chart.width - posX - width - standardOffset
        }
        // Above the top: y is replaced by the marker's height plus standardOffset instead of being
        // added to the default y offset.
        if (posY + defaultOffset.y < 0) {
            mOffset2.y = height + standardOffset
        } else if (chart != null && posY + height + defaultOffset.y > chart.height) {
            mOffset2.y = chart.height - posY - height - standardOffset
        }
        return mOffset2
    }
}
