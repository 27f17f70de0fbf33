/*
 * Shows a bottom sheet for entering a new target for one indicator, which newInstance passes in as
 * a SetTargetModel. On view creation it first sets up the input from that model: the hint, the
 * unit label, and whether the value is typed or chosen from a weight picker. It then sets the
 * form's indicator, asks the view model for the indicator's current value, starts observing, and
 * clears the form's target value. A picked weight reaches the view model through
 * setNewTargetValue. A success event dismisses the sheet, and destroying it asks the parent
 * profile screen to sync.
 */
package com.synonor.mytanita.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.mytanita.R
import com.synonor.mytanita.common.Error
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.enums.WeightUnit
import com.synonor.mytanita.common.extensions.errorToast
import com.synonor.mytanita.databinding.DialogSetNewTargetBinding
import com.synonor.mytanita.model.domain.SetTargetModel
import com.synonor.mytanita.model.persistance.TargetDB
import com.synonor.mytanita.model.persistance.UserProfileDB
import com.synonor.mytanita.repository.ResourceRepository
import com.synonor.mytanita.ui.fragments.profile.MyProfileFragment
import com.synonor.mytanita.util.BaseValuePicker
import com.synonor.mytanita.util.UnitsUtil
import com.synonor.mytanita.util.WeightPicker
import com.synonor.mytanita.viewModels.TargetViewModel
import kotlinx.android.synthetic.main.dialog_set_new_target.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SetNewTargetBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * The same instance is bound into the layout in onCreateView, so the layout's bindings and
     * this class's calls act on one view model.
     */
    private val viewModel by viewModel<TargetViewModel>()
    protected val res by inject<ResourceRepository>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: DialogSetNewTargetBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_set_new_target,
            container,
            false
        )
        // Tying the binding to the view lifecycle stops LiveData used in the layout from updating
        // a view that has been destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.targetViewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareUI()
        // Reads the same argument as prepareUI. When the model or its indicator is null, the
        // form's indicator is not set and no current value is requested.
        arguments?.getParcelable<SetTargetModel>(KEY_TARGET)?.let {
            it.indicator?.let { indicator ->
                viewModel.newTargetForm.indicator = indicator
                viewModel.getCurrentIndicatorValue(indicator)
            }
        }
        observerData()
        // Runs each time the view is created, so the input starts empty even if the form still
        // held a value.
        viewModel.newTargetForm.clearTargetValue()
    }

    private fun observerData() {
        // Any emission counts as success, and its value is not inspected.
        viewModel.newTargetSuccessLiveData.observe(this) {
            dismiss()
        }
        // A value the form refuses (an empty target) gives its message here, as the screens'
        // bases show a view model's errors.
        viewModel.uiEvents.observe(this) {
            if (it is Error) it.handleIfNotConsumed { messageResId -> activity?.errorToast(messageResId) }
        }
    }

    private fun prepareUI() {
        arguments?.getParcelable<SetTargetModel>(KEY_TARGET)
            ?.let {
                val target = it
                // first: unit label, second: whether the input is typed in (false means a picker is used)
                val weightPicker = when (target.indicator) {
                    // The three mass indicators show the user's chosen weight unit and use a
                    // picker. Every other indicator shows its metric unit and takes typed input.
                    StaticIndicator.WEIGHT, StaticIndicator.MUSCLE_MASS, StaticIndicator.BONE_MASS -> {
                        Pair(
                            getString(WeightUnit.byIdentifier(viewModel.userProfileWeightUnit).getResId()),
                            false
                        )
                    }
                    else -> {
                        Pair(it.indicator.valueType.metricUnit, true)
                    }
                }

                setHint(target.indicator)
                // Without a loaded user profile the input keeps its layout defaults and no click
                // listener is attached.
                viewModel.userProfile?.let { userProfile ->
                    resolveInputField(
                        weightPicker.second,
                        target.indicator,
                        target.target,
                        userProfile
                    )
                }
                // A unit of "percentage" is shown as "%", and any other unit string is shown as it
                // is.
                newTargetUnit.text =
                    if (weightPicker.first == "percentage") {
                        "%"
                    } else
                        weightPicker.first
                viewModel.setTargetModel = target
            }
    }

    private fun setHint(staticIndicator: StaticIndicator) {
        val indicator = staticIndicator.getName(requireContext())
        val hint = res.getString(R.string.set_target_placeholder, indicator)
        newTargetInput.hint = hint
    }

    private fun resolveInputField(
        weightPicker: Boolean,
        indicator: StaticIndicator,
        target: TargetDB?,
        userProfile: UserProfileDB
    ) {
        // The flag is true for typed input, so only non-mass indicators make the field focusable.
        // For mass indicators it stays unfocusable and a click opens the picker instead.
        newTargetInput.isFocusable = weightPicker
        if (!weightPicker) {
            newTargetInput.setOnClickListener {
                // The indicator is checked again on click. A non-mass indicator reaching here only
                // logs an error.
                when (indicator) {
                    StaticIndicator.WEIGHT, StaticIndicator.MUSCLE_MASS, StaticIndicator.BONE_MASS -> {
                        openWeightPicker(indicator, target, userProfile)
                    }
                    else -> {
                        Timber.e("Not handled")
                    }
                }
            }
        }
    }

    private fun openWeightPicker(
        indicator: StaticIndicator,
        target: TargetDB?,
        userProfile: UserProfileDB
    ) {

        val weightUnit = WeightUnit.byIdentifier(userProfile.weightUnit)
        val title = "${getString(R.string.select)} ${indicator.getName(requireContext())}:"
        // The picker's selectedIndex is used to look up the raw value in this list, rather than
        // parsing the result string shown in the field.
        val values = indicator.values
        val picker = WeightPicker(
            requireContext(),
            UnitsUtil.generateWeightConverters(indicator)
        )
        picker.setTitle(title)
        picker.setShowResetButton(false)
        picker.setValuePickerListener(
            object : BaseValuePicker.OnValueSelectListener<String> {
                override fun onValueSelected(result: String, selectedIndex: Int) {
                    newTargetInput.setText(result)
                    viewModel.setNewTargetValue(values[selectedIndex].toFloat())
                }

                override fun onReset(result: String, selectedIndex: Int) {}

                override fun onCancel(result: String, selectedIndex: Int) {}
            })
        // The starting selection is worked out from the existing target's value, or from 0.0 when
        // there is no target or value. It is passed along with the user's weight unit.
        picker.show(
            UnitsUtil.getSelectionIndex(0, target?.value?.toDouble() ?: 0.0, values, indicator),
            weightUnit
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Let the profile screen sync the new target once the dialog is gone
        (parentFragment as MyProfileFragment?)?.startSync()
    }

    companion object {
        /**
         * Key for the SetTargetModel parcel that newInstance writes and that both onViewCreated
         * and prepareUI read.
         */
        private const val KEY_TARGET = "key_target"
        fun newInstance(target: SetTargetModel): SetNewTargetBottomSheetDialog {
            val args = Bundle().apply {
                putParcelable(
                    KEY_TARGET,
                    target
                )
            }
            val fragment =
                SetNewTargetBottomSheetDialog()
            fragment.arguments = args
            return fragment
        }

    }


}
