/*
 * Shows one measurement entry passed in the fragment's arguments. newInstance stores the entry,
 * and onCreateView reads it back. It then formats the value in the active profile's weight unit
 * and shows the indicator's name. The view model comes from the host activity and is set on the
 * binding for the layout's own bindings.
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
import com.synonor.mytanita.common.enums.WeightUnit
import com.synonor.mytanita.common.extensions.parentActivityViewModel
import com.synonor.mytanita.databinding.FragmentMeasuringResultBinding
import com.synonor.mytanita.model.persistance.MeasurementEntryDB
import com.synonor.mytanita.repository.UserRepository
import com.synonor.mytanita.util.UnitsUtil
import com.synonor.mytanita.viewModels.MeasuringResultViewModel
import org.koin.android.ext.android.inject

/**
 * One page of the measurement result: the value of one indicator and the indicator's name.
 */
class MeasuringResultFragment : BaseFragment<MeasuringResultViewModel>() {

    override val viewModel: MeasuringResultViewModel by parentActivityViewModel()
    /**
     * Used only to read the active profile's weight unit for formatting.
     */
    private val userRepository: UserRepository by inject()

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater, @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View {
        val binding: FragmentMeasuringResultBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_measuring_result, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // With no arguments, no entry, or an entry without an indicator, both texts keep whatever
        // the layout gives them.
        arguments?.getParcelable<MeasurementEntryDB>(ENTRY)?.let { entry ->
            entry.indicator?.let { indicator ->
                binding.resultPercentage.text = UnitsUtil.getFormattedEntryValue(
                    requireContext(), entry.value.toDouble(), indicator, WeightUnit.byIdentifier(userRepository.getActiveProfileWeightUnit()), true
                )
                binding.resultUnit.text = indicator.getName(requireContext())
            }
        }
        return binding.root
    }

    companion object {
        /**
         * Argument key shared by newInstance and onCreateView.
         */
        private const val ENTRY = "entry"

        /**
         * The entry travels as a Parcelable argument, so a fragment the system recreates still
         * finds it in arguments.
         */
        fun newInstance(entry: MeasurementEntryDB) = MeasuringResultFragment().apply {
            arguments = Bundle().apply { putParcelable(ENTRY, entry) }
        }
    }
}
