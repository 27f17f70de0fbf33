/*
 * Maps a chart x value to a label by truncating it to an index. For example, 2.7 gives the third
 * label, while -1.2 becomes -1 and gives an empty string.
 */
package com.synonor.mytanita.util

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels the x axis of a trend chart: an entry's x is its index into the labels (the dates of
 * the measurements); values outside the labels get no label.
 */
class MyXAxisFormatter : ValueFormatter() {

    private var xLabels: List<String> = emptyList()

    fun setXLabels(labels: ArrayList<String>) {
        xLabels = labels
    }

    override fun getFormattedValue(value: Float): String {
        return xLabels.getOrNull(value.toInt()) ?: ""
    }
}
