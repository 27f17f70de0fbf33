/*
 * Shows a tabbed line chart of measurement trends, one tab per indicator, using the
 * MeasurementViewModel obtained through parentFragmentViewModel. Shortly after the view is
 * created, a delayed setup prepares the chart, builds the tabs and observes the current
 * measurement, showing or hiding the trends container depending on whether it has entries. Picking
 * a tab stores the matching indicator on the view model and asks it for trends, and the trends
 * observer then draws or clears the chart. Tapping a chart point, or getting a result back from
 * the full-screen trends activity, passes value, index and date label to the listener stored by
 * newInstance.
 */
package com.synonor.mytanita.ui.fragments.measurement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.github.mikephil.charting.data.Entry
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseFragment
import com.synonor.mytanita.common.enums.DialogEvent
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.enums.WeightUnit
import com.synonor.mytanita.common.extensions.initChart
import com.synonor.mytanita.common.extensions.parentFragmentViewModel
import com.synonor.mytanita.common.extensions.setChartData
import com.synonor.mytanita.databinding.FragmentTrendsBinding
import com.synonor.mytanita.model.persistance.MeasurementEntryDB
import com.synonor.mytanita.ui.dialogs.MeasurementIndicatorDialog
import com.synonor.mytanita.ui.dialogs.PhysicalRatingDialog
import com.synonor.mytanita.viewModels.MeasurementViewModel
import com.synonor.mytanita.views.CustomTabItem
import com.synonor.mytanita.views.LineChartClickable
import timber.log.Timber

class TrendsFragment : BaseFragment<MeasurementViewModel>(), TabLayout.OnTabSelectedListener {

    override val viewModel: MeasurementViewModel by parentFragmentViewModel()

    /**
     * Holds the last measurement list delivered by the current measurement mediator; stays null
     * until the delayed setup's observer first receives a non-null list.
     */
    private var entries: List<MeasurementEntryDB>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentTrendsBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_trends, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The setup runs 200 ms after the view is created, so by then the fragment may already be
        // detached or its view destroyed. The isAdded and view checks stop requireView and
        // requireContext from throwing in that case.
        Handler().postDelayed({
            if (!isAdded || this@TrendsFragment.view == null) return@postDelayed

            val chart = requireView().findViewById<LineChartClickable>(R.id.chartTrends)
            chart.initChart(requireContext())
            viewModel.showHeartRateTab()
            addTabs()
            viewModel.initCurrentMeasurementMediator()
            viewModel
                .currentMeasurementMediator
                .observe(
                    viewLifecycleOwner, Observer { entry ->
                        entry?.measurementEntries?.let {
                            entries = it
                            // An empty list hides the container but leaves the progress bar as it
                            // is, while a null entry or null list goes to showNoContent, which
                            // hides both.
                            if (it.isEmpty()) {
                                requireView().findViewById<LinearLayout>(R.id.trendsContainer).visibility = GONE
                            } else {
                                requireView().findViewById<LinearLayout>(R.id.trendsContainer).visibility = VISIBLE
                            }
                        } ?: run {
                            showNoContent()
                        }
                    })
        }, 200)

        // Unlike the chart and tabs, the zoom click listener is attached at once rather than after
        // the delay.
        requireView().findViewById<LinearLayout>(R.id.zoomContainer).setOnClickListener { startFullScreenTrendsActivity() }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters this fragment as tab listener; addTabSelectedListener registers it again
        // each time the tab row is rebuilt.
        requireView().findViewById<TabLayout>(R.id.tabLayout).removeOnTabSelectedListener(this)
    }

    private fun showNoContent() {
        requireView().findViewById<ProgressBar>(R.id.progressBarTrends).visibility = GONE
        requireView().findViewById<LinearLayout>(R.id.trendsContainer).visibility = GONE
    }

    private fun startFullScreenTrendsActivity() {
        navigator.startFullScreenTrendsActivityForResultFromFragment(
            requireActivity(),
            this,
            viewModel.selectedIndicator.id,
            TRENDS_FULL_SCREEN_REQUEST_CODE
        )
    }

    /**
     * These observers use the fragment itself as lifecycle owner, so they stay tied to the
     * fragment's lifecycle rather than the view's.
     */
    override fun observe() {
        super.observe()
        viewModel.trendsLiveData.observe(this, Observer { trendsData ->
            trendsData?.apply {
                // Inside apply the receiver is the trends data, so entries and targetValue are its
                // properties, not the fragment's entries field, which has a different element
                // type.
                setChartData(entries, targetValue)
            }
        })

        viewModel.showDialogLiveData.observe(this, Observer { event ->
            if (event is DialogEvent.IndicatorBottomSheet) {
                when (event.indicator) {
                    // The physique rating dialog takes the value as a whole number, so for example
                    // 6.0 becomes 6; every other indicator gets the generic dialog with
                    // recommendation and weight unit.
                    StaticIndicator.PHYSIQUE_RATING -> PhysicalRatingDialog
                        .newInstance(event.value.toInt())
                        .show(childFragmentManager, "physicRating")
                    else -> MeasurementIndicatorDialog
                        .newInstance(event.indicator, event.recommendation, event.value, event.weightUnit)
                        .show(childFragmentManager, "2")
                }
            }
        })

        // Each emission rebuilds the whole tab row, adding the heart-rate tab only when the
        // emitted value is true.
        viewModel.showHeartRateTabLiveData.observe(this, Observer {
            addTabs(it)
        })
    }

    /**
     * Clearing the tabs first means repeated calls rebuild the row instead of appending
     * duplicates. Heart rate is skipped in the loop and, when requested, appended last, so it is
     * always the final tab.
     */
    private fun addTabs(addHeartRateTab: Boolean = false) {
        requireView().findViewById<TabLayout>(R.id.tabLayout).removeAllTabs()
        addTabSelectedListener()


        StaticIndicator.getIndicatorsInDescriptionTour().forEach {
            if (it != StaticIndicator.HEART_RATE)
                requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(
                    requireView().findViewById<TabLayout>(R.id.tabLayout).newTab().setCustomView(
                        CustomTabItem(requireActivity()).apply {
                            setText(it.getName(requireActivity()))
                        }
                    )
                )
        }

        if (addHeartRateTab)
            requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(
                requireView().findViewById<TabLayout>(R.id.tabLayout).newTab().setCustomView(
                    CustomTabItem(
                        requireActivity()
                    ).apply {
                        setText(StaticIndicator.HEART_RATE.getName(requireActivity()))
                    }
                )
            )

        // Once tabs exist, the loading indicator is hidden and the trends container is shown.
        requireView().findViewById<ProgressBar>(R.id.progressBarTrends).visibility = GONE
        requireView().findViewById<LinearLayout>(R.id.trendsContainer).visibility = VISIBLE
    }

    private fun addTabSelectedListener() {
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(this)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        (tab.customView as CustomTabItem).toggleSelected()
        // The selected tab position is used as an index into the full indicator list; getTrends
        // then triggers the trends observer that redraws the chart.
        viewModel.selectedIndicator =
            StaticIndicator.getIndicatorsInDescriptionTour()[requireView().findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition]
        viewModel.getTrends()
        viewModel.onEntryChanged()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        (tab.customView as CustomTabItem).toggleSelected()
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * With entries, the chart is drawn with a four-colour gradient, the target line value, the
     * selected indicator and the profile's weight unit. With none, the chart data is cleared and
     * the gradient hidden.
     */
    private fun setChartData(entries: List<Entry>, targetValue: Float?) {
        if (entries.isNotEmpty()) {
            val context = requireContext()
            val gradientColorIds = intArrayOf(
                ContextCompat.getColor(context, R.color.chart_gradient_top_color),
                ContextCompat.getColor(context, R.color.chart_gradient_middle_top_color),
                ContextCompat.getColor(context, R.color.chart_gradient_middle_color),
                ContextCompat.getColor(context, R.color.chart_gradient_middle_bottom_color)
            )

            requireView().findViewById<LineChartClickable>(R.id.chartTrends).setChartData(entries, context, viewModel.xLabels, gradientColorIds,
                targetValue,
                viewModel.selectedIndicator,
                WeightUnit.byIdentifier(viewModel.getUserProfileWeightUnit()),
                { value: Float, index: Float ->
                    navigateToResults(value, index, viewModel.xLabels[index.toInt()])
                })

            requireView().findViewById<View>(R.id.gradientContainer).visibility = VISIBLE
        } else {
            requireView().findViewById<LineChartClickable>(R.id.chartTrends).data = null
            // INVISIBLE rather than GONE keeps the gradient's space in the layout, so the chart
            // does not shift when data disappears.
            requireView().findViewById<View>(R.id.gradientContainer).visibility = INVISIBLE
        }

        // Redraws in both branches so a cleared or newly filled chart appears at once.
        requireView().findViewById<LineChartClickable>(R.id.chartTrends).invalidate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.i("$requestCode $resultCode")
        // Only a successful result with an intent is handled; the request code is only logged.
        // Missing value or index extras default to 0, and a missing date means navigateToResults
        // does nothing.
        if (resultCode == Activity.RESULT_OK && data != null)
            navigateToResults(
                data.getFloatExtra("resultValue", 0F),
                data.getFloatExtra("resultIndex", 0F),
                data.getStringExtra("resultDate")
            )
    }

    /**
     * A null date is dropped silently. Otherwise the stored listener is called, so newInstance
     * must have run first or the lateinit access throws.
     */
    private fun navigateToResults(value: Float, index: Float, date: String?) {
        date?.let {
            mOnMeasurementSelectedListener.invoke(value, index, it)
        }
    }

    companion object {
        /**
         * Kept in the companion, so it is shared by all instances, and each newInstance call
         * replaces the listener of any earlier one.
         */
        private lateinit var mOnMeasurementSelectedListener: (value: Float, index: Float, date: String) -> Unit

        private const val ARG_FRAGMENT_CLASSIFIER = "argFragmentClassifier"
        const val TRENDS_FULL_SCREEN_REQUEST_CODE = 10101

        fun newInstance(onMeasurementSelectedListener: (value: Float, index: Float, date: String) -> Unit): TrendsFragment {
            val fragment = TrendsFragment()
            // Tags crash reports with this fragment's class name each time an instance is created.
            FirebaseCrashlytics.getInstance()
                .setCustomKey("fragment_name", fragment::class.java.simpleName)

            // The bundle is filled but never assigned to the fragment
            (fragment.arguments ?: Bundle()).apply {
                putString(ARG_FRAGMENT_CLASSIFIER, fragment::class.java.simpleName)
            }

            mOnMeasurementSelectedListener = onMeasurementSelectedListener

            return fragment
        }
    }

}
