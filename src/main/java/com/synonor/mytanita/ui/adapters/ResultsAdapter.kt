/*
 * Binds each MeasurementResult to a row showing its date and a stack of MeasurementResultView
 * children, one per entry in results. The row reuses children already in resultsContainer, trims
 * extras from the front and creates missing ones. The rebuild is queued with post, so it runs
 * later on the UI thread. Entry clicks go to measurementResultClickListener with the entry and its
 * counter. The ResultsDiffUtil is handed to BaseAdapter.
 */
package com.synonor.mytanita.ui.adapters

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.AbstractViewHolder
import com.synonor.mytanita.common.base.BaseAdapter
import com.synonor.mytanita.model.domain.MeasurementResult
import com.synonor.mytanita.model.persistance.MeasurementDB
import com.synonor.mytanita.util.adapterDiffUtils.ResultsDiffUtil
import com.synonor.mytanita.views.MeasurementResultView
import kotlinx.android.synthetic.main.result_item.view.*

class ResultsAdapter(resultsDiffUtil: ResultsDiffUtil) : BaseAdapter<MeasurementResult, ResultsAdapter.ResultsHolder>(resultsDiffUtil) {

    inner class ResultsHolder(view: View) : AbstractViewHolder<MeasurementResult>(view) {

        override fun bind(model: MeasurementResult, position: Int, listener: ((data: MeasurementResult, position: Int) -> Unit)?): Unit = with(itemView) {
            val currentViewsCount = resultsContainer.childCount
            // Trims from index 0 so the container never holds more children than results. For
            // example, 5 children and 3 results removes indices 0 and 1, and the remaining three
            // are reused below.
            if (currentViewsCount > model.results.size) {
                resultsContainer.removeViews(0, currentViewsCount - model.results.size)
            }
            resultsContainer.post {
                model.results.forEachIndexed { index, measurementDB ->
                    var resultItem: MeasurementResultView? = if (currentViewsCount == 0 || index >= currentViewsCount) {
                        MeasurementResultView(itemView.context)
                    } else {
                        // A child that is not a MeasurementResultView yields null, and that entry
                        // is then skipped.
                        resultsContainer.getChildAt(index) as? MeasurementResultView
                    }
                    // Counts down from startCounterAt. For example, startCounterAt 7 gives 7, 6
                    // and 5 for indices 0 to 2, and the same number is passed to the click
                    // listener.
                    val counter = model.startCounterAt - index
                    resultItem?.setContent(measurementDB, counter)
                    resultItem?.setOnClickListener {
                        // The adapter property is read at click time, so a listener set after
                        // binding still receives clicks.
                        measurementResultClickListener?.onMeasurementResultClicked(measurementDB, counter)
                    }
                    // A reused child already has the container as its parent, and adding a view
                    // that has a parent makes ViewGroup throw.
                    if (resultItem != null && resultItem.parent == null) { // prevent of already added view again adding
                        resultsContainer.addView(resultItem)
                    }
                    if (index != model.results.size - 1) resultItem?.setBottomBorder()
                }
                measurementDate.text = model.measurementDate
                // Only the row at adapter position 0 gets a white date; every other row uses the
                // accent color.
                if (adapterPosition == 0) {
                    measurementDate.setTextColor(Color.WHITE)
                } else {
                    measurementDate.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorAccent))
                }
            }
        }
    }

    interface OnMeasurementResultClickListener {
        fun onMeasurementResultClicked(result: MeasurementDB, index: Int)
    }

    var measurementResultClickListener: OnMeasurementResultClickListener? = null
    override val itemLayout = R.layout.result_item
    override fun createViewHolder(view: View) = ResultsHolder(view)
}
