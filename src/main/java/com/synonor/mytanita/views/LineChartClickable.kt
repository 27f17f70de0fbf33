/*
 * Line chart that sends touches landing on the visible marker to the marker view itself, so the
 * marker's content can react to taps. All other touches go to the normal chart handling. A marker
 * counts as showing only when one is set, marker drawing is enabled and values are highlighted.
 */
package com.synonor.mytanita.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView

@SuppressLint("ClickableViewAccessibility")
class LineChartClickable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int  = 0) : LineChart(context, attrs, defStyle) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var consumed = true
        if (isShowingMarker && marker is MarkerView) {
            // The marker is cast to ChartMarker after the MarkerView check. Its drawingPosX/Y give
            // the top-left corner where it was drawn, and its width and height give the hit
            // rectangle.
            val markerView = marker as ChartMarker
            val markerRect = Rect(
                markerView.drawingPosX.toInt(), markerView.drawingPosY.toInt(),
                (markerView.drawingPosX + markerView.width).toInt(),
                (markerView.drawingPosY + markerView.height).toInt()
            )

            // Touches inside the shown marker go to the marker instead of the chart
            if (event != null) {
                if (markerRect.contains(event.x.toInt(), event.y.toInt())) {
                    // consumed stays true here, so the chart does not also treat this touch as its
                    // own.
                    markerView.dispatchTouchEvent(event)
                } else {
                    consumed = super.onTouchEvent(event)
                }
            }
        } else {
            consumed = super.onTouchEvent(event)
        }
        return consumed
    }

    private val isShowingMarker: Boolean
        get() = (mMarker != null
                && isDrawMarkersEnabled
                && valuesToHighlight())
}
