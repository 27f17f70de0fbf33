/*
 * Tells RecyclerView's DiffUtil how to compare MeasurementResult rows: items match when their
 * result lists have equal length, and contents match when the lists are equal.
 */
package com.synonor.mytanita.util.adapterDiffUtils

import androidx.recyclerview.widget.DiffUtil
import com.synonor.mytanita.model.domain.MeasurementResult

class ResultsDiffUtil : DiffUtil.ItemCallback<MeasurementResult>() {

    override fun areItemsTheSame(oldItem: MeasurementResult, newItem: MeasurementResult): Boolean =
        oldItem.results.size == newItem.results.size

    override fun areContentsTheSame(oldItem: MeasurementResult, newItem: MeasurementResult): Boolean = oldItem.results == newItem.results

}
