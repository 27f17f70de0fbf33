/*
 * Styles an MPAndroidChart line chart and loads one filled series into it, with an optional dashed
 * target line and a tap marker. Call initChart first to set the axes, colours and gestures, then
 * call setChartData whenever values change. setChartData replaces the data, limit lines, axis
 * range, label count and x formatter on each call, and clears the chart when it gets no entries.
 */
package com.synonor.mytanita.common.extensions

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.synonor.mytanita.R
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.enums.WeightUnit
import com.synonor.mytanita.util.MyXAxisFormatter
import com.synonor.mytanita.views.ChartMarker

/**
 * Left y labels sit inside the plot and the right axis is disabled, so the only x labels are drawn
 * along the top.
 */
fun LineChart.initChart(context: Context, spaceBottom: Float = 10f) {
    isDragEnabled = true
    setScaleEnabled(true)
    setScaleYEnabled(true)
    setPinchZoom(true)
    setDrawGridBackground(false)
    setDrawBorders(false)
    setMinOffset(0f)
    extraTopOffset = 10f
    extraBottomOffset = 14f
    axisLeft.spaceBottom = spaceBottom
    axisLeft.setDrawAxisLine(false)
    axisLeft.setDrawGridLines(false)
    legend.isEnabled = false
    axisLeft.position = YAxis.YAxisLabelPosition.INSIDE_CHART
    axisRight.isEnabled = false
    description = null
    setNoDataText(context.getString(R.string.no_data))
    // Left axis labels are drawn in white.
    val chartFontColor = ContextCompat.getColor(context, android.R.color.white)
    axisLeft.textColor = chartFontColor
    xAxis.run {
        xOffset = 0f
        position = XAxis.XAxisPosition.TOP
        textColor = ContextCompat.getColor(context, android.R.color.white)
        setDrawAxisLine(false)
        setAvoidFirstLastClipping(true)
        setDrawGridLines(false)
        setAvoidFirstLastClipping(true)
        isGranularityEnabled = true
    }
}

fun LineChart.setChartData(
    entries: List<Entry>,
    context: Context,
    xLabels: ArrayList<String>,
    colors: IntArray,
    targetValue: Float?,
    selectedIndicator: StaticIndicator,
    weightUnit: WeightUnit,
    onClick: (indicatorType: Float, xVal: Float) -> Unit
) {
    // With no entries the data is set to null, so the chart shows the no_data text set in
    // initChart.
    if (entries.isNotEmpty()) {
        val lineDataSet = LineDataSet(entries, "Label")
        lineDataSet.run {
            setDrawValues(false)
            setDrawCircles(true)
            isHighlightEnabled = true
            fillAlpha = 255
            // A zero line width leaves only the gradient fill and the point circles visible.
            lineWidth = 0f
            setDrawFilled(true)
            mode = LineDataSet.Mode.LINEAR
            // The marker receives onClick, so taps on a highlighted point are passed back to the
            // caller.
            marker = ChartMarker(this@setChartData.context, R.layout.view_marker, selectedIndicator, weightUnit, onClick)
            fillDrawable =
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        }
        val dataSets = arrayListOf(lineDataSet)
        // Existing limit lines are removed first so that repeated calls do not stack several
        // target lines.
        axisLeft.removeAllLimitLines()
        targetValue?.let {
            // A target of 0 is treated the same as no target, so no line is drawn.
            if (it != 0f) {
                val targetLine = LimitLine(it).apply {
                    lineWidth = 1f
                    enableDashedLine(10f, 10f, 0f)
                    lineColor = ContextCompat.getColor(context, android.R.color.black)
                    labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
                    textSize = 10f
                }
                axisLeft.addLimitLine(targetLine)
            }
        }
        // Scans for the smallest and largest y value, starting from the first entry, which exists
        // because the list is not empty here.
        var leftAxisMin = entries[0].y
        var leftAxisMax = entries[0].y
        for (entry in entries) {
            if (entry.y < leftAxisMin)
                leftAxisMin = entry.y
            if (entry.y > leftAxisMax)
                leftAxisMax = entry.y
        }
        // The target is folded into the range so its line stays in view; for example, values 60 to
        // 80 with target 55 give min 55 and max 80.
        targetValue?.let {
            if (it != 0f) {
                leftAxisMin = minOf(leftAxisMin, it)
                leftAxisMax = maxOf(leftAxisMax, it)
            }
        }
        // Pads the range by 10% on each side; continuing the example, 55 becomes 49.5 and 80
        // becomes 88.
        axisLeft.axisMinimum = leftAxisMin * 0.9f
        axisLeft.axisMaximum = leftAxisMax * 1.1f
        // The label count comes from an integer resource chosen by the current screen orientation.
        xAxis.setLabelCount(
            context.resources.getInteger(
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                    R.integer.labelCountLand else R.integer.labelCountPort
            )
        )
        data = LineData(dataSets)
        // The formatter gets the caller's label list, which it uses to turn x values into axis
        // text.
        xAxis.valueFormatter = MyXAxisFormatter().apply {
            setXLabels(xLabels)
        }
    } else {
        data = null
    }
    // Redraws in both branches, so clearing the data also takes effect at once.
    invalidate()
}
