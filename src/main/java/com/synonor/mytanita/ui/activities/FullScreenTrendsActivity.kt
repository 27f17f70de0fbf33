/*
 * Shows a full-screen trend chart for one indicator, chosen by an id in the launching intent, and
 * sends a tapped chart point back to the caller. renderContent binds the layout, prepares the
 * chart, sets the indicator on the view model, seeds default filters and then asks for filtered
 * trends. observe reacts to live data: each trends result recomputes the first, last and current
 * values and redraws the chart, and those values fill the two summary content views. Filter and
 * indicator dialogs open from the filter button and from dialog events.
 */
package com.synonor.mytanita.ui.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.github.mikephil.charting.data.Entry
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseActivity
import com.synonor.mytanita.common.enums.DialogEvent
import com.synonor.mytanita.common.enums.DifferenceCalculationType
import com.synonor.mytanita.common.enums.SortType
import com.synonor.mytanita.common.enums.StaticBodyPart
import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.enums.WeightUnit
import com.synonor.mytanita.common.extensions.initChart
import com.synonor.mytanita.common.extensions.setChartData
import com.synonor.mytanita.databinding.ActivityFullScreenTrendsBinding
import com.synonor.mytanita.ui.dialogs.FilterBottomSheetDialog
import com.synonor.mytanita.ui.dialogs.MeasurementIndicatorDialog
import com.synonor.mytanita.ui.dialogs.PhysicalRatingDialog
import com.synonor.mytanita.viewModels.TrendsFullScreenViewModel
import com.synonor.mytanita.views.LineChartClickable
import com.synonor.mytanita.views.TrendsContentView
import org.koin.androidx.viewmodel.ext.android.viewModel

class FullScreenTrendsActivity : BaseActivity<TrendsFullScreenViewModel>() {

    override val viewModel: TrendsFullScreenViewModel by viewModel()

    /**
     * Lets the progress bar be hidden and the chart shown only on the first trends emission, not
     * on every later one.
     */
    var isChartInitialized = false

    /**
     * Keys for the indicator extra read in renderContent and for the result extras set when a
     * chart point is tapped.
     */
    companion object {
        const val INDICATOR_ID = "indicator_id"

        const val RESULT_DATE = "resultDate"
        const val RESULT_VALUE = "resultValue"
        const val RESULT_INDEX = "resultIndex"
    }

    override fun renderContent() {
        val binding: ActivityFullScreenTrendsBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_full_screen_trends)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val chart = findViewById<LineChartClickable>(R.id.fullScreenTrends)

        chart.initChart(this)


        // -1 is the default when the launching intent carries no indicator id.
        val indicatorId = intent.getIntExtra(INDICATOR_ID, -1)
        val indicator = StaticIndicator.getIndicatorById(indicatorId)
        // Set before the filters are seeded and trends are requested below.
        viewModel.selectedIndicator = indicator

        initFilters()
        viewModel.filterTrends()
        findViewById<AppCompatImageView>(R.id.closeBtn).setOnClickListener { finish() }
        findViewById<AppCompatImageView>(R.id.filterButton).setOnClickListener {
            // Falls back to an empty abbreviation while no first/last values are loaded yet; the
            // flag passed to the dialog is true whenever the last device abbreviation differs from
            // the RD_545 one.
            val lastDeviceAbbrev = viewModel.firstLastCurrentValueLiveData.value?.lastDeviceAbbrev
                    ?: ""
            val isNotRD545Device = StaticDevice.RD_545.abbrv != lastDeviceAbbrev
            val fragment = FilterBottomSheetDialog.newInstance(isNotRD545Device)
            fragment.show(supportFragmentManager, "FilterBottomSheetDialog")
        }
    }

    /**
     * Seeds the default filters (daily timeline, full body, difference from last) and then
     * requests the first, last and current values for them.
     */
    private fun initFilters() {
        viewModel.timeLineFilter.value = SortType.DAILY.label
        viewModel.segmentalPartFilter.value = getString(StaticBodyPart.FULL_BODY.bodyPartName)
        viewModel.calculateDifferenceFilter.value = DifferenceCalculationType.FROM_LAST.label
        viewModel.getFirstLastAndCurrentValue()
    }

    override fun observe() {
        super.observe()
        // Each trends emission also triggers a new first/last/current calculation, so the summary
        // views follow the filtered data shown in the chart.
        viewModel.trendsLiveData.observe(this, {
            viewModel.getFirstLastAndCurrentValue()
            setChartData(it.entries, it.targetValue)
            if (!isChartInitialized) {
                findViewById<ProgressBar>(R.id.initProgressBar).visibility = View.GONE
                findViewById<LineChartClickable>(R.id.fullScreenTrends).visibility = View.VISIBLE
                isChartInitialized = true
            }
        })
        viewModel.firstLastCurrentValueLiveData.observe(this, {
            setCurrentValue(it.current)
            // The filter holds a string resource id. If it equals trends_from_last, the difference
            // uses the last value, otherwise the first. For example, with first 70, last 72 and
            // current 73, the difference is 1 from last or 3 from first.
            val value = viewModel.calculateDifferenceFilter.value
            setLastMeasurementValue(
                    if (value == R.string.trends_from_last) it.last else it.first, it.current
            )
        })

        // Relabels the difference view with the chosen string resource whenever the calculation
        // filter changes.
        viewModel.calculateDifferenceFilter.observe(this, {
            val contentView = findViewById<TrendsContentView>(R.id.fromLastMeasurementContent)
            contentView.setLabel(getString(it))
        })

        viewModel.showDialogLiveData.observe(this, {
            when (it) {
                is DialogEvent.IndicatorBottomSheet -> {
                    // A physique rating opens its own dialog with the value truncated to Int.
                    // Every other indicator opens the generic dialog with its recommendation and
                    // weight unit.
                    when (it.indicator) {
                        StaticIndicator.PHYSIQUE_RATING ->
                            PhysicalRatingDialog.newInstance(it.value.toInt())
                                    .show(supportFragmentManager, "physicRating")

                        else ->
                            MeasurementIndicatorDialog.newInstance(
                                    it.indicator, it.recommendation, it.value, it.weightUnit
                            ).show(supportFragmentManager, "2")
                    }
                }

                else -> Unit
            }
        })
    }

    /**
     * The difference is current minus the reference value. The view is left unchanged when no user
     * profile is available.
     */
    private fun setLastMeasurementValue(firstLastValue: Float, currentValue: Float) {
        val fromFirstLastContent =
                findViewById<TrendsContentView>(R.id.fromLastMeasurementContent)
        viewModel.getUserProfile()?.let {
            fromFirstLastContent.setFromFirsLastContent(
                    currentValue - firstLastValue,
                    firstLastValue,
                    viewModel.selectedIndicator,
                    it
            )
        }
    }

    /**
     * Passes the current value to the view model first, then fills the current-value view only if
     * a user profile exists.
     */
    private fun setCurrentValue(currentValue: Float) {
        viewModel.setCurrentValue(currentValue)
        viewModel.getUserProfile()?.let {
            findViewById<TrendsContentView>(R.id.currentMeasurementContent).setContent(
                    currentValue,
                    viewModel.selectedIndicator,
                    it
            )
        }
    }

    /**
     * With no entries the chart data is cleared; in both branches the chart is invalidated so it
     * redraws.
     */
    private fun setChartData(entries: List<Entry>, targetValue: Float?) {
        if (entries.isNotEmpty()) {
            // Five colours, from the top gradient colour down to the primary colour, used for the
            // chart's gradient fill.
            val deepViolet = intArrayOf(
                    ContextCompat.getColor(this, R.color.chart_gradient_top_color),
                    ContextCompat.getColor(this, R.color.chart_gradient_middle_top_color),
                    ContextCompat.getColor(this, R.color.chart_gradient_middle_color),
                    ContextCompat.getColor(this, R.color.chart_gradient_middle_bottom_color),
                    ContextCompat.getColor(this, R.color.colorPrimary)
            )
            val chart = findViewById<LineChartClickable>(R.id.fullScreenTrends)
            chart.setChartData(
                    entries,
                    this,
                    viewModel.xLabels,
                    deepViolet,
                    targetValue,
                    viewModel.selectedIndicator,
                    WeightUnit.byIdentifier(viewModel.getUserProfileWeightUnit())
            ) { resultValue, resultIndex ->
                // Tapping a chart point returns the selected point to the caller and closes
                val result = Intent()
                result.putExtra(RESULT_INDEX, resultIndex)
                result.putExtra(RESULT_VALUE, resultValue)
                // The tapped index, converted to Int, selects the matching x-axis label, so it has
                // to lie within xLabels.
                result.putExtra(RESULT_DATE, viewModel.xLabels[resultIndex.toInt()])
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        } else {
            findViewById<LineChartClickable>(R.id.fullScreenTrends).setData(null)
        }
        findViewById<LineChartClickable>(R.id.fullScreenTrends).invalidate()
    }
}
