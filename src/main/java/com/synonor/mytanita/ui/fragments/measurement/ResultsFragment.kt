/*
 * Shows the shared MeasurementViewModel's results in a RecyclerView that the layout fills through
 * data binding. The fragment is the adapter's click listener and turns a tap into opening the
 * result screen by measurement id.
 */
package com.synonor.mytanita.ui.fragments.measurement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Nullable
import androidx.databinding.DataBindingUtil
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseFragment
import com.synonor.mytanita.common.extensions.parentFragmentViewModel
import com.synonor.mytanita.databinding.FragmentResultsBinding
import com.synonor.mytanita.model.persistance.MeasurementDB
import com.synonor.mytanita.ui.adapters.ResultsAdapter
import com.synonor.mytanita.util.adapterDiffUtils.ResultsDiffUtil
import com.synonor.mytanita.viewModels.MeasurementViewModel

/**
 * Results tab of the measurements screen: the active profile's measurements grouped by month, from
 * the MeasurementViewModel it shares with MainMeasurementFragment. A tapped measurement opens its
 * result screen.
 */
class ResultsFragment : BaseFragment<MeasurementViewModel>(), ResultsAdapter.OnMeasurementResultClickListener {

    /**
     * parentFragmentViewModel takes the view model from the enclosing fragment, so this tab and
     * its parent work on one instance.
     */
    override val viewModel: MeasurementViewModel by parentFragmentViewModel()

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater, @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View {
        val binding: FragmentResultsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_results, container, false)
        // The adapter gets ResultsDiffUtil to compare old and new items. This fragment is set as
        // its click listener.
        binding.resultsRecyclerView.adapter = ResultsAdapter(ResultsDiffUtil()).also { it.measurementResultClickListener = this }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    /**
     * Only the measurement id is passed on, and the row index is ignored.
     */
    override fun onMeasurementResultClicked(result: MeasurementDB, index: Int) {
        navigator.startMeasuringResultActivity(requireActivity(), result.id)
    }
}
