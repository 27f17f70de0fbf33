/*
 * Bundles MPAndroidChart entries with an optional target value, which is null when absent.
 */
package com.synonor.mytanita.model.domain

import com.github.mikephil.charting.data.Entry

data class GraphData(val entries: List<Entry>, val targetValue: Float?)
