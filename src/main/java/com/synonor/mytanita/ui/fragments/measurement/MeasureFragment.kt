/*
 * Hosts the screen that starts a measurement. The layout is inflated through data binding, with
 * the MeasurementViewModel from Koin as its variable. The fragment wires three buttons and turns
 * dialog events from the view model into weight pickers. The start button acts on the view model's
 * selected device: with no device it opens device selection, a paired device starts scanning by
 * its id, and an unpaired one opens pairing for the matching StaticDevice. Each picker reports
 * only the chosen unit index back to the view model.
 */
package com.synonor.mytanita.ui.fragments.measurement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseFragment
import com.synonor.mytanita.common.enums.DialogEvent
import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.databinding.FragmentMeasureBinding
import com.synonor.mytanita.ui.activities.MainActivity
import com.synonor.mytanita.util.BaseValuePicker
import com.synonor.mytanita.util.WeightPicker
import com.synonor.mytanita.viewModels.MeasurementViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MeasureFragment : BaseFragment<MeasurementViewModel>() {
    override val viewModel: MeasurementViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = DataBindingUtil.inflate<FragmentMeasureBinding>(
            inflater,
            R.layout.fragment_measure,
            container,
            false
        )
        // Using the view's lifecycle rather than the fragment's ties LiveData expressions in the
        // layout to the view, so they stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires the host activity to be MainActivity, otherwise the cast throws
        // ClassCastException when the button is tapped.
        requireView().findViewById<AppCompatTextView>(R.id.switchProfileBtn).setOnClickListener {
            (activity as MainActivity).openSwitchProfilesDialog()
        }

        requireView().findViewById<AppCompatTextView>(R.id.switchDeviceBtn).setOnClickListener {
            // The activity? guard skips navigation if the fragment is detached. isSetPairedDevice
            // is false here, while the start button passes true when no device is selected.
            activity?.let {
                navigator.startSelectDeviceActivity(it, isSetPairedDevice = false)
            }
        }

        requireView().findViewById<AppCompatButton>(R.id.startMeasurementBtn)
            .setOnClickListener {
                val device = viewModel.selectedDevice

                if (device == null) {
                    navigator.startSelectDeviceActivity(
                        requireActivity(),
                        isSetPairedDevice = true
                    )
                } else {
                    // Example: a selected device that reports itself paired goes straight to
                    // scanning with its id, and any other device's id is looked up among the
                    // StaticDevice entries.
                    if (device.isDevicePaired()) {
                        navigator.startScanning(requireActivity(), deviceId = device.id)
                    } else {
                        val staticDim = StaticDevice.getDeviceById(device.id)

                        // If the id matches no StaticDevice, the lookup gives null and the tap
                        // does nothing.
                        staticDim?.let {
                            navigator.startStartPairingActivity(
                                requireActivity(),
                                it
                            )
                        }
                    }
                }
            }
    }

    override fun observe() {
        super.observe()

        viewModel.apply {
            // An empty observer still makes these LiveData instances active for as long as the
            // view lives, while the lambdas themselves do nothing.
            userProfile.observe(viewLifecycleOwner) {}
            currentDevice.observe(viewLifecycleOwner) {}
            // Only the two weight events open a picker, and any other DialogEvent is ignored.
            showDialogLiveData.observe(viewLifecycleOwner) {
                when (it) {
                    is DialogEvent.ClothesWeight -> {
                        showClothesWeightDialog(it)
                    }
                    is DialogEvent.PhoneWeight -> {
                        showPhoneWeightDialog(it)
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun showPhoneWeightDialog(it: DialogEvent.PhoneWeight) {

        val view = WeightPicker(context, it.weightConverters).apply {
            setTitle(getString(R.string.start_measurement_phone_weight))
            // Set for one decimal place, with the unit left out of the result string. The
            // selection callback passes only the unit index to updatePhoneWeight, and the result
            // string, cancel and reset go unused.
            setUnitInResult(false)
            setPrecision(1)
            setSecondaryPrecision(1)
            setValuePickerListener(object : BaseValuePicker.OnValueSelectListener<String> {
                override fun onValueSelected(result: String, unitIndex: Int) {
                    viewModel.updatePhoneWeight(unitIndex)
                }

                override fun onCancel(result: String, unitIndex: Int) {}

                override fun onReset(result: String, unitIndex: Int) {}

            })
        }

        // Opens the picker on the selection and weight unit carried by the event.
        view.show(it.selection, it.weightUnit)

    }

    private fun showClothesWeightDialog(it: DialogEvent.ClothesWeight) {

        val view = WeightPicker(context, it.weightConverters).apply {
            setTitle(getString(R.string.start_measurement_clothes_weight))
            setUnitInResult(false)
            setPrecision(1)
            setSecondaryPrecision(1)
            setValuePickerListener(object : BaseValuePicker.OnValueSelectListener<String> {
                override fun onValueSelected(result: String, unitIndex: Int) {
                    // The setup is the same as the phone picker's, and only the title and the
                    // view-model update differ.
                    viewModel.updateClothesWeight(unitIndex)
                }

                override fun onCancel(result: String, unitIndex: Int) {}

                override fun onReset(result: String, unitIndex: Int) {}

            })
        }

        view.show(it.selection, it.weightUnit)

    }
}
