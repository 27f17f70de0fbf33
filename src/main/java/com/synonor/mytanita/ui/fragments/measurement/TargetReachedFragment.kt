/*
 * Shows the details of a reached target. Callers create it through newInstance, which stores a
 * ReachedTarget in the fragment arguments. onCreateView inflates a data-bound layout tied to
 * MyProfileViewModel, and onViewCreated then fills the text views from that stored argument.
 */
package com.synonor.mytanita.ui.fragments.measurement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseFragment
import com.synonor.mytanita.common.extensions.parentActivityViewModel
import com.synonor.mytanita.databinding.FragmentTargetReachedBinding
import com.synonor.mytanita.model.domain.ReachedTarget
import com.synonor.mytanita.util.UnitsUtil
import com.synonor.mytanita.viewModels.MyProfileViewModel

class TargetReachedFragment : BaseFragment<MyProfileViewModel>() {

    companion object {
        const val KEY_REACHED_TARGET = "key_reached_target"

        /**
         * Keeping the target in arguments rather than a field means it is still there when the
         * system recreates the fragment.
         */
        fun newInstance(reachedTarget: ReachedTarget): TargetReachedFragment {
            return TargetReachedFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_REACHED_TARGET, reachedTarget)
                }
            }
        }
    }

    override val viewModel: MyProfileViewModel by parentActivityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DataBindingUtil.inflate<FragmentTargetReachedBinding>(
            inflater,
            R.layout.fragment_target_reached,
            container,
            false
        ).let {
            it.viewModel = viewModel
            // Using the view lifecycle makes bound data update only while this view exists.
            it.lifecycleOwner = viewLifecycleOwner
            return@let it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run after the view exists, because setValues calls requireView, which throws
        // before that.
        setValues()
    }

    private fun setValues() {
        // If the fragment was not built through newInstance, target is null and the views keep
        // their layout defaults.
        val target = arguments?.getParcelable<ReachedTarget>(KEY_REACHED_TARGET)

        target?.let {
            requireView().findViewById<AppCompatTextView>(R.id.currentValue).text = it.currentValue.toString()

            requireView().findViewById<AppCompatTextView>(R.id.currentUnit).text =
                UnitsUtil.getUnitByIndicatorAbbrv(it.indicator.abbrv, requireActivity())

            // The difference uses the same unit as the current value.
            requireView().findViewById<AppCompatTextView>(R.id.differenceValueUnit).text =
                UnitsUtil.getUnitByIndicatorAbbrv(it.indicator.abbrv, requireActivity())

            requireView().findViewById<AppCompatTextView>(R.id.differenceValue).text =
                String.format("%.2f", it.valueDifference)

            requireView().findViewById<AppCompatTextView>(R.id.differenceValueLabel).text =
                if (it.valueDifference < 0F) getString(R.string.target_reach_lost) else getString(R.string.target_reach_gain)
        }
    }
}
